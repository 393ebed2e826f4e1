package com.torlania.java.models;

import com.torlania.java.models.pro.billing.PaymentInfo;

import java.util.ArrayList;

/**
 * Request body that reports a completed Play purchase to the server, so that it can verify the
 * purchase token and record the user as pro. {@code userId} is "" for guests.
 * <p>
 * JSON: {@code {"paymentInfo":[{"packageName","productId","purchaseToken"}],"platform":"android","userId":"u1"}}
 */
public class ModelPaymentDetails {

    private ArrayList<PaymentInfo> paymentInfo;
    private String platform;
    private String userId;

    public ModelPaymentDetails() {
    }

    public ModelPaymentDetails(ArrayList<PaymentInfo> paymentInfo, String platform, String userId) {
        this.paymentInfo = paymentInfo;
        this.platform = platform;
        this.userId = userId;
    }

    public ArrayList<PaymentInfo> getPaymentInfo() {
        return paymentInfo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUserId() {
        return userId;
    }
}
