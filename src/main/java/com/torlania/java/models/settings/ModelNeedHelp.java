package com.torlania.java.models.settings;

/**
 * Request body of a help request: who asks (user id, "" for guests), how to reach them, the
 * message, and the platform and app version it comes from.
 * <p>
 * JSON: {@code {"userId":"u1","email":"a@b.c","phone":"+91 98765 43210","message":"I can't ...","platform":"android","version":"4.1.51"}}
 */
public class ModelNeedHelp {

    private String userId;
    private String email;
    private String phone;
    private String message;
    private String platform;
    private String version;

    public ModelNeedHelp() {
    }

    public ModelNeedHelp(String userId, String email, String phone, String message, String platform, String version) {
        this.userId = userId;
        this.email = email;
        this.phone = phone;
        this.message = message;
        this.platform = platform;
        this.version = version;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }
}
