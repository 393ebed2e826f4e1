package com.torlania.java.models.signup;

/**
 * Answer of a sign-up or sign-in: "SUCCESS" and the user, or another message with the reason.
 * <p>
 * JSON: {@code {"message":"SUCCESS","reason":"","data":LoginData}}
 */
public class LoginResponse {

    private String message;
    private String reason;
    private LoginData data;

    public LoginResponse() {
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public LoginData getData() {
        return data;
    }
}
