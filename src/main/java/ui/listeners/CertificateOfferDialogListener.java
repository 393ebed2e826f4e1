/*
 * Show callback for a dialog: type 0 turns on the certificate screen's blur, and any other type
 * makes the offer activity's card visible. owner is cast by type, so the activity passed in must
 * match the type passed with it.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

import base.BaseActivity;

public final class CertificateOfferDialogListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object owner;

    public CertificateOfferDialogListener(BaseActivity activity, int type) {
        this.type = type;
        this.owner = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                ((CertificateActivity) this.owner).overlayView.setBlurEnabled(true);
                return;
            }
        }
        // Reached for every type other than 0.
        SingleTimeOffer1Activity singleTimeOffer1Activity = (SingleTimeOffer1Activity) this.owner;
        singleTimeOffer1Activity.setCardVisible(true);
    }
}
