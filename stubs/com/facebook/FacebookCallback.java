/* Stand-in for the Facebook SDK's FacebookCallback (com.facebook): the outcome of a Facebook operation
   such as a login. onError has a default here that logs the error, because the app's login callback
   implements only onSuccess and onCancel. */
package com.facebook;

import android.util.Log;

import androidx.annotation.NonNull;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    /** The operation failed; by default the error is logged. */
    default void onError(@NonNull FacebookException error) {
        Log.w("FacebookCallback", "Facebook operation failed", error);
    }
}
