package com.torlania.java.models.signup;

/**
 * An error answer (400/500) of a sign-up: the message and the reason shown to the user.
 * <p>
 * JSON: {@code {"message":"UNSUCCESS","reason":"Invalid token"}}
 */
public class SignUpEmailResponse {

    private String message;
    private String reason;

    public SignUpEmailResponse() {
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }
}
