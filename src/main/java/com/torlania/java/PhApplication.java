package com.torlania.java;

import android.app.Application;

import com.facebook.FacebookSdk;

import io.realm.Realm;

/**
 * The application: holds the one instance that the screens and helpers reach through
 * {@link #instance}, and starts Realm and the Facebook SDK.
 */
public class PhApplication extends Application {

    public static PhApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        FacebookSdk.sdkInitialize(this);
    }
}
