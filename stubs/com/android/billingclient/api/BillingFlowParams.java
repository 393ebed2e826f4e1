/* Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api): what a purchase
   flow is asked to sell. */
package com.android.billingclient.api;

/** The product (as {@link SkuDetails}) that {@link BillingClient#launchBillingFlow} offers. */
public final class BillingFlowParams {
    /** Read by the client; null when the builder was given none. */
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
