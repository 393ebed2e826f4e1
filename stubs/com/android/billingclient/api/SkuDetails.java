/* Stand-in for Play Billing's SkuDetails (com.android.billingclient.api): a product's details as
   the Play billing service describes them, in JSON. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product's details, read from its JSON description: {@code "productId"},
 * {@code "price"} (formatted, with currency sign), {@code "price_currency_code"} (ISO 4217).
 */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
        if (json.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty");
        }
    }

    /** The product id. */
    public String getSku() {
        return json.optString("productId");
    }

    /** The formatted price, e.g. "₹499.00". */
    public String getPrice() {
        return json.optString("price");
    }

    /** The ISO 4217 currency code of the price, e.g. "INR". */
    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }
}
