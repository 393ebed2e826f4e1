/* Stand-in for the Facebook SDK's LoginManager (com.facebook.login): runs a Facebook login and reports its
   outcome. Facebook can't be reached here, so no login succeeds: the login screen (FacebookActivity) ends
   cancelled, which is reported to the callback as onCancel (any other ending as onError). */
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;

public class LoginManager {

    public static final String TAG = LoginManager.class.toString();

    private static final String PREFERENCE_LOGIN_MANAGER = "com.facebook.loginManager";

    private static volatile LoginManager instance;

    /** The login manager's own preferences (such as "express_login_allowed"). */
    public final SharedPreferences sharedPreferences;

    private LoginManager() {
        sharedPreferences = FacebookSdk.getApplicationContext()
                .getSharedPreferences(PREFERENCE_LOGIN_MANAGER, Context.MODE_PRIVATE);
    }

    @NonNull
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /** True for permissions that allow publishing or managing (not allowed in a read login). */
    public static boolean isPublishPermission(@Nullable String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || permission.equals("ads_management") || permission.equals("create_event")
                || permission.equals("rsvp_event"));
    }

    /** Logs how a login ended. */
    public void logCompleteLogin(@Nullable Context context, @NonNull LoginClient.Result.Code result,
            @Nullable Map<String, String> resultExtras, @Nullable Exception exception,
            boolean wasLoginActivityTried, @Nullable LoginClient.Request request) {
        LoginLogger logger = LoginLoggerHolder.INSTANCE.getLogger(context);
        if (logger == null) {
            return;
        }
        Map<String, String> extras = new HashMap<>();
        if (resultExtras != null) {
            extras.putAll(resultExtras);
        }
        extras.put("try_login_activity", wasLoginActivityTried ? "1" : "0");
        logger.logCompleteLogin(request != null ? request.getAuthId() : null, extras, result, exception);
    }

    /** Handles the login screen's result with no callback. */
    public boolean onActivityResult(int resultCode, @Nullable Intent data) {
        return onActivityResult(resultCode, data, null);
    }

    /**
     * Handles the login screen's result: a cancelled screen is a cancelled login; anything else is an
     * error, as no login can succeed here.
     */
    public boolean onActivityResult(int resultCode, @Nullable Intent data,
            @Nullable FacebookCallback<LoginResult> callback) {
        boolean cancelled = resultCode == Activity.RESULT_CANCELED;
        FacebookException error = cancelled ? null : new FacebookException("Facebook login is not available");
        logCompleteLogin(FacebookSdk.getApplicationContext(),
                cancelled ? LoginClient.Result.Code.CANCEL : LoginClient.Result.Code.ERROR,
                null, error, true, null);
        if (callback != null) {
            if (cancelled) {
                callback.onCancel();
            } else {
                callback.onError(error);
            }
        }
        return true;
    }

    /** Holds the one LoginLogger, made for the application context on first use. */
    public static final class LoginLoggerHolder {

        public static final LoginLoggerHolder INSTANCE = new LoginLoggerHolder();

        private LoginLogger logger;

        private LoginLoggerHolder() {
        }

        /** The logger; null without a context. */
        @Nullable
        public synchronized LoginLogger getLogger(@Nullable Context context) {
            if (context == null) {
                return null;
            }
            if (logger == null) {
                logger = new LoginLogger(context.getApplicationContext(), FacebookSdk.getApplicationId());
            }
            return logger;
        }
    }
}
