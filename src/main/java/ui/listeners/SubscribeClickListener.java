package ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import app.course.ui.UnlockProBottomSheet;
import app.ui.ComingSoonSheet;

/**
 * Click handler keyed by action; owner's type depends on it. The pro paths open the pro screen
 * that ProActivityV2.createIntent picks for the user (pro members see their member screen).
 * <ul>
 * <li>1: UnlockProBottomSheet "preview": closes the sheet and opens the pro screen (source
 * "UnlockPreview").</li>
 * <li>3: ComingSoonSheet "subscribe": closes the sheet and opens the pro screen for its language
 * (source "ComingSoon").</li>
 * <li>4: MainActivity's pro button: opens the pro screen (source "Home").</li>
 * <li>8: SingleTimeOfferActivity's exit sheet "leave": leaves the offer for the home screen.</li>
 * </ul>
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public SubscribeClickListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                UnlockProBottomSheet sheet = (UnlockProBottomSheet) this.owner;
                FragmentActivity activity = sheet.getActivity();
                if (sheet.isAdded()) {
                    sheet.dismiss();
                }
                openProScreen(activity, "UnlockPreview", null);
                return;
            }
            case 3: {
                ComingSoonSheet sheet = (ComingSoonSheet) this.owner;
                FragmentActivity activity = sheet.getActivity();
                String language = sheet.language != null ? sheet.language.getName() : null;
                sheet.dismissSafely();
                openProScreen(activity, "ComingSoon", language);
                return;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) this.owner;
                openProScreen(mainActivity, "Home", null);
                return;
            }
            case 8: {
                SingleTimeOfferActivity singleTimeOfferActivity = (SingleTimeOfferActivity) this.owner;
                singleTimeOfferActivity.openMainScreen();
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }

    /** Opens the pro screen chosen for source and language (type "Normal"), if activity is alive. */
    public static void openProScreen(Activity activity, String source, String language) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(ProActivityV2.createIntent(activity, source, language, "Normal"));
    }
}
