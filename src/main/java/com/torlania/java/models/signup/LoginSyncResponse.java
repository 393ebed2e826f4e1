package com.torlania.java.models.signup;

import com.torlania.java.models.progresssync.LanguageItem;

import java.util.ArrayList;

/**
 * Answer of the login sync: "SUCCESS" and the user's stored progress per language, or "UNSUCCESS"
 * with the reason.
 * <p>
 * JSON: {@code {"message":"SUCCESS","reason":"","userCurrentStatus":[LanguageItem]}}
 */
public class LoginSyncResponse {

    private String message;
    private String reason;
    private ArrayList<LanguageItem> userCurrentStatus;

    public LoginSyncResponse() {
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public ArrayList<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }
}
