package com.torlania.java.models.course.coursepricing;

/**
 * A user's pro status and when it ends ({@code expiryTime}, epoch milliseconds; 0 when not pro).
 * <p>
 * JSON: {@code {"proStatus":true,"expiryTime":1767225600000}}
 */
public class ModelSingleCoursePriceResponseData {

    private boolean proStatus;
    private long expiryTime;

    public ModelSingleCoursePriceResponseData() {
    }

    public ModelSingleCoursePriceResponseData(boolean proStatus, long expiryTime) {
        this.proStatus = proStatus;
        this.expiryTime = expiryTime;
    }

    public boolean getProStatus() {
        return proStatus;
    }

    /** Epoch milliseconds; 0 when not pro. */
    public long getExpiryTime() {
        return expiryTime;
    }
}
