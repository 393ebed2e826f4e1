package dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

/**
 * "Stay" button handler keyed by action; owner's type depends on it. 4: SingleTimeOfferActivity's
 * exit sheet: the blur card goes off and the sheet closes, leaving the user on the offer.
 */
public final class StayClickListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final int action;

    public StayClickListener(Object owner, BottomSheetDialog dialog, int action) {
        this.owner = owner;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 4: {
                ((SingleTimeOfferActivity) this.owner).setOverlayVisible(false);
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
