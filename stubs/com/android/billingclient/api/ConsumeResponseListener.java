/* Stand-in for Play Billing's ConsumeResponseListener (com.android.billingclient.api). */
package com.android.billingclient.api;

/** Receives the answer to {@link BillingClient#consumeAsync}, with the token that was consumed. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
