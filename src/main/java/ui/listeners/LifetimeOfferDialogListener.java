/*
 * Show callback for a dialog: type 1 puts the lifetime-offer screen into its loading state, type 0
 * blurs the certificate screen, and any other type reveals the offer card. owner is cast per type,
 * so the activity passed to the constructor must match its type.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

import base.BaseActivity;

public final class LifetimeOfferDialogListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object owner;

    public LifetimeOfferDialogListener(BaseActivity activity, int type) {
        this.type = type;
        this.owner = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 1: {
                LifetimeOfferActivity lifetimeOfferActivity = (LifetimeOfferActivity) this.owner;
                // Loading is switched on as soon as the dialog appears; this listener never
                // switches it back off.
                lifetimeOfferActivity.setLoading(true);
                return;
            }
            case 0: {
                ((CertificateActivity) this.owner).overlayView.setBlurEnabled(true);
                return;
            }
        }
        // Reached for every type other than 0 and 1.
        SingleTimeOffer1Activity singleTimeOffer1Activity = (SingleTimeOffer1Activity) this.owner;
        singleTimeOffer1Activity.setCardVisible(true);
    }
}
