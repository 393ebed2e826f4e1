package listeners;

import android.content.DialogInterface;

import com.torlania.java.modules.onboarding.IntroCourseActivity;

/**
 * Dialog button handler keyed by action; owner's type depends on it. 1: IntroCourseActivity's
 * quit prompt: the positive button (quit) leaves the intro course, the negative one (cancel)
 * closes the prompt and restores immersive mode.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int action;

    public ActivityDialogListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 1: {
                IntroCourseActivity activity = (IntroCourseActivity) this.owner;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialogInterface.dismiss();
                    activity.finish();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialogInterface.dismiss();
                    activity.hideSystemUi();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
