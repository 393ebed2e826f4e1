/* Stand-in for Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient.api). */
package com.android.billingclient.api;

/** Receives the answer to {@link BillingClient#acknowledgePurchase}. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
