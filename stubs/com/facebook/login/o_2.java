/* Stand-in for the Facebook SDK's registered login result handler. In the SDK it is an unnamed lambda
   inside LoginManager.registerCallback, compiled to a class with no public name (kept here as
   com.facebook.login.o_2): it hands a login screen's result to LoginManager with the app's callback. */
package com.facebook.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

public final class o_2 implements CallbackManagerImpl.Callback {

    private final LoginManager loginManager;
    private final FacebookCallback<LoginResult> callback;

    public o_2(@NonNull LoginManager loginManager, @Nullable FacebookCallback<LoginResult> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, @Nullable Intent data) {
        return loginManager.onActivityResult(resultCode, data, callback);
    }
}
