/* Stand-in for Play Billing's Purchase (com.android.billingclient.api): one purchase as the Play
   billing service records it, in JSON. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One purchase, read from its JSON record: {@code "orderId"}, {@code "productId"},
 * {@code "purchaseToken"}, {@code "purchaseState"} (4 = pending; any other value, or none, =
 * purchased) and {@code "acknowledged"} (false when absent).
 */
public class Purchase {
    private final JSONObject json;

    /** From the JSON record and the service's signature of it (not checked here). */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /** The order id, or null when the record has none. */
    public String getOrderId() {
        return text("orderId");
    }

    /** The product id bought. */
    public String getSku() {
        return text("productId");
    }

    /** The token naming this purchase in acknowledge and consume requests, or null. */
    public String getPurchaseToken() {
        return text("purchaseToken");
    }

    /** {@link PurchaseState#PURCHASED} or {@link PurchaseState#PENDING}. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 0) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    private String text(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /** The states {@link #getPurchaseState()} gives. */
    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    /** The answer to {@link BillingClient#queryPurchases}: a result and the purchases owned. */
    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        /** Made by the stand-in (and by tests placed in this package). */
        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        /** The purchases owned; empty when there are none. */
        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
