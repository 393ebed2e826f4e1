/* Stand-in for the Facebook SDK's static login result handler. In the SDK it is an unnamed lambda inside
   LoginManager, compiled to a class with no public name (kept here as com.facebook.login.n_2): it hands a
   login screen's result to LoginManager without a callback. */
package com.facebook.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.internal.CallbackManagerImpl;

public final class n_2 implements CallbackManagerImpl.Callback {

    private final LoginManager loginManager;

    public n_2(@NonNull LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean onActivityResult(int resultCode, @Nullable Intent data) {
        return loginManager.onActivityResult(resultCode, data);
    }
}
