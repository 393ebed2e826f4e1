package listeners;

import android.content.DialogInterface;

import com.torlania.java.modules.pro.ScratchCardOfferActivity;

/**
 * Sheet-show hook keyed by action; owner's type depends on it. 1: ScratchCardOfferActivity's
 * payment-failed sheet: the blur card goes on behind it.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final Object owner;
    public final int action;

    public SheetShowListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.action) {
            case 1: {
                ((ScratchCardOfferActivity) this.owner).setScratchCardVisible(true);
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
