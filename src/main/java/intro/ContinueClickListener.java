package intro;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

/**
 * "Continue" on an intro-course result sheet: the activity closes the sheet and runs the caller's
 * listener.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final IntroCourseActivity activity;
    public final View.OnClickListener listener;
    public final BottomSheetDialog dialog;

    public ContinueClickListener(IntroCourseActivity activity, View.OnClickListener listener, BottomSheetDialog dialog) {
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.onSheetButtonClicked(listener, dialog, view);
    }
}
