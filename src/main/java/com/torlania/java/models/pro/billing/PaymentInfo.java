package com.torlania.java.models.pro.billing;

/**
 * One Play purchase: the app's package name, the product (SKU) id and the purchase token.
 * <p>
 * JSON: {@code {"packageName":"ab.java.programming","productId":"lifetime_offer","purchaseToken":"tok-123"}}
 */
public class PaymentInfo {

    private String packageName;
    private String productId;
    private String purchaseToken;

    public PaymentInfo() {
    }

    public PaymentInfo(String packageName, String productId, String purchaseToken) {
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
