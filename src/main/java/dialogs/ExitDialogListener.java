package dialogs;

import android.content.DialogInterface;

import com.torlania.java.modules.pro.ProActivityV2;

/**
 * Dialog button handler keyed by action; owner's type depends on it. 2: ProActivityV2's exit
 * prompt: the positive button (go back) keeps the user on the pro screen, the negative one
 * (exit) leaves it the way back does.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int action;

    public ExitDialogListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 2: {
                ProActivityV2 activity = (ProActivityV2) this.owner;
                dialogInterface.dismiss();
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    activity.exitToNext();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
