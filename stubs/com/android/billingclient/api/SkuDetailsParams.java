/* Stand-in for Play Billing's SkuDetailsParams (com.android.billingclient.api): which products
   of which type a product-details query asks for. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The product type and product ids of a {@link BillingClient#querySkuDetailsAsync} call. */
public final class SkuDetailsParams {
    private final String skuType;
    private final List<String> skusList;

    private SkuDetailsParams(String skuType, List<String> skusList) {
        this.skuType = skuType;
        this.skusList = Collections.unmodifiableList(new ArrayList<>(skusList));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The product type, e.g. {@link BillingClient.SkuType#INAPP}. */
    public String getSkuType() {
        return skuType;
    }

    /** The product ids asked for. */
    public List<String> getSkusList() {
        return skusList;
    }

    public static final class Builder {
        private String skuType;
        private List<String> skusList;

        private Builder() {
        }

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public SkuDetailsParams build() {
            if (skuType == null) {
                throw new IllegalArgumentException("The product type must be set");
            }
            if (skusList == null) {
                throw new IllegalArgumentException("The list of product ids must be set");
            }
            return new SkuDetailsParams(skuType, skusList);
        }
    }
}
