package com.torlania.java.models.signup;

/**
 * Request body that sets the user's phone number; the server then sends a one-time code to it.
 * <p>
 * JSON: {@code {"userId":"u1","phone":"+919876543210"}}
 */
public class UpdateContactRequest {

    private String userId;
    private String phone;

    public UpdateContactRequest() {
    }

    public UpdateContactRequest(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }
}
