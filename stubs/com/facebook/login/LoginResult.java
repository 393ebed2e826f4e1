/* Stand-in for the Facebook SDK's LoginResult (com.facebook.login): what a successful login hands to
   FacebookCallback.onSuccess. No login succeeds here, so none is ever made. */
package com.facebook.login;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(@NonNull AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
