/* Stand-in for the Facebook SDK's AccessToken (com.facebook): a Facebook login's token, and the current
   one. No login succeeds here, so there is no current token unless one is set. */
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(@NonNull String token, @NonNull String applicationId, @NonNull String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    @Nullable
    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(@Nullable AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    /** True when there is a current token. */
    public static synchronized boolean isCurrentAccessTokenActive() {
        return currentAccessToken != null;
    }
}
