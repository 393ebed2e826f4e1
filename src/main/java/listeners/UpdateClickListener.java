package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.course.CourseLearnActivity;

/**
 * Update button handler keyed by action; owner's type depends on it. 2: CourseLearnActivity's
 * app-update sheet: opens this app's store page (the store app when there is one, else the
 * store's web page) and closes the sheet; closing a too-old version's sheet also closes the
 * screen (its dismiss listener does that).
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final int action;

    public UpdateClickListener(Object owner, BottomSheetDialog dialog, int action) {
        this.owner = owner;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 2: {
                CourseLearnActivity activity = (CourseLearnActivity) this.owner;
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException noStoreApp) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (ActivityNotFoundException noBrowser) {
                        // Nothing on the device can open the page; the sheet still closes.
                    }
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
