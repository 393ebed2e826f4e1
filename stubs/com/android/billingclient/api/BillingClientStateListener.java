/* Stand-in for Play Billing's BillingClientStateListener (com.android.billingclient.api). */
package com.android.billingclient.api;

/** Told how a {@link BillingClient#startConnection} ended, and when the connection is lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
