/*
 * Carries the four strings of a recovery-code check as a mutable bean; nothing is validated, so
 * whatever the setters receive, including null, is what the getters return.
 */
package com.torlania.java.models.signup;

/**
 * Request body that checks a password-recovery code sent to the user.
 * <p>
 * JSON: {@code {"client":"android","userId":"u1","version":"123","code":"4711"}}
 */
public class ModelRecoverCode {

    private String client;
    private String userId;
    private String version;
    private String code;

    /**
     * Leaves all four fields null until their setters are called.
     */
    public ModelRecoverCode() {
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
