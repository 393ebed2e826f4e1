/* Stand-in for Firebase's FirebaseCrashlytics (com.google.firebase.crashlytics): crash reporting. No
   reports can be sent from here, so messages go to android.util.Log. */
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Adds a message to the next crash report; logged here. */
    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }
}
