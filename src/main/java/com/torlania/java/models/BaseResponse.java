package com.torlania.java.models;

/**
 * The server's plain answer: {@code message} is "SUCCESS" when the request did its work, otherwise
 * another word (e.g. "UNSUCCESS"), with {@code reason} telling the user why. Error bodies (400/500)
 * have the same shape.
 * <p>
 * JSON: {@code {"message":"SUCCESS","reason":"Feedback submitted"}}
 */
public class BaseResponse {

    private String message;
    private String reason;

    public BaseResponse() {
    }

    public BaseResponse(String message, String reason) {
        this.message = message;
        this.reason = reason;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
