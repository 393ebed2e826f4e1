/* Stand-in for the Facebook SDK's LoginTargetApp (com.facebook.login): the app a login is for. */
package com.facebook.login;

import androidx.annotation.NonNull;

public enum LoginTargetApp {
    FACEBOOK("facebook");

    private final String targetApp;

    LoginTargetApp(String targetApp) {
        this.targetApp = targetApp;
    }

    @NonNull
    @Override
    public String toString() {
        return targetApp;
    }
}
