package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

import java.util.List;

/**
 * Product details answer keyed by kind; owner's type depends on it. 2: the second single-time
 * offer's products. Each product found is kept by id for the purchase button, and the cut
 * price's formatted price goes into the struck-through price text. An empty answer or an error
 * code is tracked as a purchase error; the purchase button then reconnects when pressed.
 */
public final class OfferSkuDetailsListener implements SkuDetailsResponseListener {
    public final Object owner;
    public final LifetimeOfferCard offerCard;
    public final int kind;

    public OfferSkuDetailsListener(Object owner, LifetimeOfferCard offerCard, int kind) {
        this.owner = owner;
        this.offerCard = offerCard;
        this.kind = kind;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        switch (kind) {
            case 2: {
                SingleTimeOffer1Activity activity = (SingleTimeOffer1Activity) owner;
                int responseCode = billingResult.getResponseCode();
                if (responseCode != 0) {
                    activity.trackPurchaseStatus("Error", null, null,
                            "In App - ERROR = " + responseCode + " Reason: " + billingResult.getDebugMessage());
                    return;
                }
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    activity.trackPurchaseStatus("Error", null, null, "In App - Purchase Error");
                    return;
                }
                for (SkuDetails skuDetails : skuDetailsList) {
                    activity.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    if (offerCard != null && skuDetails.getSku().equals(offerCard.getCutPrice())
                            && !skuDetails.getSku().equals(offerCard.getShowPrice())) {
                        activity.binding.tvCutPrice.setText(skuDetails.getPrice());
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
