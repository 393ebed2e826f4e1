package app.offer;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

/**
 * Billing answer keyed by kind; owner's type depends on it. 2: the second one-time offer's
 * purchase has been acknowledged, so it goes on to the server check (as the other offer screens
 * do, whatever the acknowledge answer was; the server decides).
 */
public final class OfferEventListener implements AcknowledgePurchaseResponseListener {
    public final Object owner;
    public final Purchase purchase;
    public final int kind;

    public OfferEventListener(Object owner, Purchase purchase, int kind) {
        this.owner = owner;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (kind) {
            case 2: {
                SingleTimeOffer1Activity activity = (SingleTimeOffer1Activity) owner;
                activity.verifyPurchase(purchase);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
