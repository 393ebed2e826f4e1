package androidx.room.rxjava3;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import java.util.List;

/**
 * Billing answers for the single-time offer screen, in the same kind/target dispatch as the sibling
 * classes: kind selects the branch, target (and arg) must have the types that branch casts to.
 * <ul>
 * <li>5: acknowledge answer; target the SingleTimeOfferActivity, arg the acknowledged Purchase.</li>
 * <li>6: product details answer; target the SingleTimeOfferActivity, arg its LifetimeOfferCard.</li>
 * </ul>
 */
final public class a_2 implements AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {

    final public int kind;

    final public Object target;

    final public Object arg;

    public a_2(Object target, Object arg, int kind) {

        this.kind = kind;

        this.target = target;

        this.arg = arg;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

        switch (kind) {
            case 5: {
                SingleTimeOfferActivity activity = (SingleTimeOfferActivity) target;

                Purchase purchase = (Purchase) arg;

                // The purchase goes on to the server check whatever the acknowledge answer was, as
                // on the other offer screens; the server decides.
                activity.handlePurchase(purchase);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

        switch (kind) {
            case 6: {
                SingleTimeOfferActivity activity = (SingleTimeOfferActivity) target;

                LifetimeOfferCard offerCard = (LifetimeOfferCard) arg;

                int responseCode = billingResult.getResponseCode();

                // An error code or an empty answer is tracked as a purchase error; the buy button
                // then finds no details and connects again.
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

                    // Kept by id for the buy button, which looks up the show-price product.
                    activity.skuDetailsById.put(skuDetails.getSku(), skuDetails);

                    // The cut-price product's price goes into the struck-through price text.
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
