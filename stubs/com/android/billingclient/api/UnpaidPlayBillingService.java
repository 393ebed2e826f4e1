/* Part of the Play Billing stand-in (com.android.billingclient.api): the answers of a device
   without the Play billing service. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * The Play billing service as it is here: absent. Every request is answered
 * {@link BillingClient.BillingResponseCode#BILLING_UNAVAILABLE}; nothing is found, owned or
 * bought, and no purchase flow starts.
 */
final class UnpaidPlayBillingService implements PlayBillingService {
    private static final String MESSAGE = "The Play billing service is not available on this device.";

    private static BillingResult unavailable() {
        return new BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, MESSAGE);
    }

    @Override
    public BillingResult connect(Context context) {
        return unavailable();
    }

    @Override
    public BillingResult querySkuDetails(String skuType, List<String> skus, List<SkuDetails> found) {
        return unavailable();
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails, PurchasesUpdatedListener purchasesUpdated) {
        return unavailable();
    }

    @Override
    public BillingResult queryPurchases(String skuType, List<Purchase> owned) {
        return unavailable();
    }

    @Override
    public BillingResult acknowledgePurchase(String purchaseToken) {
        return unavailable();
    }

    @Override
    public BillingResult consume(String purchaseToken) {
        return unavailable();
    }
}
