/* Stand-in for the Facebook SDK's FacebookSdk (com.facebook): the SDK's application context and app id.
   The real SDK initialises itself through a content provider; here the app calls sdkInitialize (the app
   id comes from the manifest meta-data com.facebook.sdk.ApplicationId, if any). */
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FacebookSdk {

    /** The manifest meta-data key that holds the Facebook app id. */
    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    /** The first request code the SDK uses for activity results. */
    private static final int DEFAULT_CALLBACK_REQUEST_CODE_OFFSET = 0xface;

    private static volatile Context applicationContext;
    private static volatile String applicationId;

    private FacebookSdk() {
    }

    /** Keeps the application context and reads the app id from the manifest. */
    public static synchronized void sdkInitialize(@NonNull Context context) {
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                applicationId = info.metaData.getString(APPLICATION_ID_PROPERTY);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // No meta-data: the app id stays unset.
        }
    }

    @NonNull
    public static Context getApplicationContext() {
        checkInitialized();
        return applicationContext;
    }

    /** The Facebook app id from the manifest, or null when the manifest has none. */
    @Nullable
    public static String getApplicationId() {
        checkInitialized();
        return applicationId;
    }

    public static int getCallbackRequestCodeOffset() {
        return DEFAULT_CALLBACK_REQUEST_CODE_OFFSET;
    }

    private static void checkInitialized() {
        if (applicationContext == null) {
            throw new FacebookSdkNotInitializedException(
                    "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
