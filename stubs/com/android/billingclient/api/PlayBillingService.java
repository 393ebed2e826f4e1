/* Part of the Play Billing stand-in (com.android.billingclient.api): the Play billing service as
   the client sees it. The real service lives in the Play Store app, which is never present here. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * What {@link BillingClientImpl} asks of the Play billing service. Package-private, like the
 * field {@link BillingClientImpl#playService} that holds the one in use: only code in this
 * package can put another in. The stand-in holds only {@link UnpaidPlayBillingService}.
 * Every method is called on the caller's thread; the client hands answers to the app's
 * listeners on the main thread.
 */
interface PlayBillingService {

    /** Answers a connection request from a client made for {@code context}. */
    BillingResult connect(Context context);

    /** Looks up the products {@code skus} of type {@code skuType}; adds those found to {@code found}. */
    BillingResult querySkuDetails(String skuType, List<String> skus, List<SkuDetails> found);

    /**
     * Starts the purchase screen for {@code skuDetails} over {@code activity} and returns the
     * answer to launchBillingFlow. A flow that starts reports its outcome (the purchases made,
     * or e.g. USER_CANCELED) to {@code purchasesUpdated}, once, after this returns.
     */
    BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails, PurchasesUpdatedListener purchasesUpdated);

    /** Adds the purchases owned of type {@code skuType} to {@code owned}. */
    BillingResult queryPurchases(String skuType, List<Purchase> owned);

    /** Acknowledges the purchase named by {@code purchaseToken}. */
    BillingResult acknowledgePurchase(String purchaseToken);

    /** Consumes the purchase named by {@code purchaseToken}. */
    BillingResult consume(String purchaseToken);
}
