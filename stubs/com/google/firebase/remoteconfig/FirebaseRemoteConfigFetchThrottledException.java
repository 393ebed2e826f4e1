/* Stand-in for Firebase remote config's FirebaseRemoteConfigFetchThrottledException
   (com.google.firebase.remoteconfig): a fetch refused because fetches came too often. Only named by the
   merged dispatcher app.onboarding.MultiCallback. */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {

    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(@NonNull String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
