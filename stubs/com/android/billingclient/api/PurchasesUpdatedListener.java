/* Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient.api). */
package com.android.billingclient.api;

import java.util.List;

/** Receives the outcome of a purchase flow started with {@link BillingClient#launchBillingFlow}. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
