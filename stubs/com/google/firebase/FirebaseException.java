/* Stand-in for Firebase's FirebaseException (com.google.firebase): the base of Firebase failures. */
package com.google.firebase;

import androidx.annotation.NonNull;

public class FirebaseException extends Exception {

    public FirebaseException(@NonNull String message) {
        super(message);
    }
}
