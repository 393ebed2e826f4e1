package com.torlania.java;

import android.app.Application;

/**
 * The application: holds the one instance that the screens and helpers reach through
 * {@link #instance}.
 */
public class PhApplication extends Application {

    public static PhApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
