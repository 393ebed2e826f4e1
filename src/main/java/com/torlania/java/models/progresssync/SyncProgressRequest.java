package com.torlania.java.models.progresssync;

import java.util.List;

/**
 * Request body of the progress upload: the user and their progress per language. The server keeps
 * it and hands it back in the login sync ({@code userCurrentStatus}).
 * <p>
 * JSON: {@code {"userId":"u1","userCurrentStatus":[LanguageItem]}}
 */
public class SyncProgressRequest {

    private String userId;
    private List<LanguageItem> userCurrentStatus;

    public SyncProgressRequest() {
    }

    public SyncProgressRequest(String userId, List<LanguageItem> userCurrentStatus) {
        this.userId = userId;
        this.userCurrentStatus = userCurrentStatus;
    }

    public String getUserId() {
        return userId;
    }

    public List<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }
}
