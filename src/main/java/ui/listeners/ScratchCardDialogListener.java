/*
 * Show callback for a dialog: type 1 reveals the scratch card, type 0 blurs the certificate
 * screen, and any other type shows the offer activity's overlay. It pairs with
 * BottomSheetActionListener, whose actions 1 and 2 hide the same scratch card and overlay again
 * when the sheet's button is pressed. owner is cast per type.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import base.BaseActivity;

public final class ScratchCardDialogListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object owner;

    public ScratchCardDialogListener(BaseActivity activity, int type) {
        this.type = type;
        this.owner = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 1: {
                ScratchCardOfferActivity scratchCardOfferActivity = (ScratchCardOfferActivity) this.owner;
                // Set to true here; BottomSheetActionListener action 1 sets it back to false.
                scratchCardOfferActivity.setScratchCardVisible(true);
                return;
            }
            case 0: {
                ((CertificateActivity) this.owner).overlayView.setBlurEnabled(true);
                return;
            }
        }
        // Reached for every type other than 0 and 1.
        SingleTimeOfferActivity singleTimeOfferActivity = (SingleTimeOfferActivity) this.owner;
        singleTimeOfferActivity.setOverlayVisible(true);
    }
}
