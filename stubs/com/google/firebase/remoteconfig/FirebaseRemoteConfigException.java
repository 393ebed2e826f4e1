/* Stand-in for Firebase's FirebaseRemoteConfigException (com.google.firebase.remoteconfig): a Remote
   Config failure, such as a fetch that could not reach the backend. */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    public FirebaseRemoteConfigException(@NonNull String message) {
        super(message);
    }
}
