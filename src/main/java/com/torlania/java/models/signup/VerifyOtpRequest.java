package com.torlania.java.models.signup;

/**
 * Request body that checks the one-time code sent to the user's new phone number.
 * <p>
 * JSON: {@code {"userId":"u1","otp":"4711"}}
 */
public class VerifyOtpRequest {

    private String userId;
    private String otp;

    public VerifyOtpRequest() {
    }

    public VerifyOtpRequest(String userId, String otp) {
        this.userId = userId;
        this.otp = otp;
    }

    public String getUserId() {
        return userId;
    }

    public String getOtp() {
        return otp;
    }
}
