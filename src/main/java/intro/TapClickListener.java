package intro;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

/**
 * A tap anywhere on the "tap to continue" area of an intro-course result sheet; does what the
 * sheet's continue button does.
 */
public final class TapClickListener implements View.OnClickListener {
    public final IntroCourseActivity activity;
    public final View.OnClickListener listener;
    public final BottomSheetDialog dialog;

    public TapClickListener(IntroCourseActivity activity, View.OnClickListener listener, BottomSheetDialog dialog) {
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.onSheetButtonClicked(listener, dialog, view);
    }
}
