/* Stand-in for Play Billing's BillingClient (com.android.billingclient.api): the app's side of
   the Play billing service. The service is never present here, so every client answers unpaid
   (see BillingClientImpl and UnpaidPlayBillingService). */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

/**
 * Talks to the Play billing service: connect, look up products, sell one, list what is owned,
 * acknowledge and consume purchases. Made with {@link #newBuilder(Context)}. Asynchronous answers
 * reach their listeners on the main thread.
 */
public abstract class BillingClient {

    /** Only the clients of this package. */
    BillingClient() {
    }

    /** Response codes of {@link BillingResult#getResponseCode()}. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Product types. */
    public @interface SkuType {
        /** One-time (in-app) products. */
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Connects to the service; {@code listener} is told how it ended. */
    public abstract void startConnection(BillingClientStateListener listener);

    /** Looks up the products named in {@code params}; {@code listener} gets those found. */
    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    /**
     * Starts the purchase screen for the product in {@code params}. The outcome of the flow
     * reaches the client's {@link PurchasesUpdatedListener}; the result returned only says
     * whether the flow started.
     */
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    /** The purchases owned of type {@code skuType}. */
    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    /** Makes a {@link BillingClient}: a listener for purchase updates and pending purchases are required. */
    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("A context is needed to make a billing client");
            }
            if (listener == null) {
                throw new IllegalArgumentException("A listener for purchase updates is needed");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases must be enabled (enablePendingPurchases())");
            }
            return new BillingClientImpl(null, context, listener);
        }
    }
}
