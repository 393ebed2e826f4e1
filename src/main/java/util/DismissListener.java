package util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

/**
 * Close button handler keyed by action; owner's type depends on it. 3: IntroCourseActivity's
 * result sheet: closes it the way the sheet's own buttons do (blur off, sheet dismissed,
 * immersive mode back) but runs no further action.
 */
public final class DismissListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final int action;

    public DismissListener(Object owner, BottomSheetDialog dialog, int action) {
        this.owner = owner;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 3: {
                ((IntroCourseActivity) this.owner).onSheetButtonClicked(null, dialog, view);
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
