/* Stand-in for Google Play services' Continuation (com.google.android.gms.tasks): work that runs after a
   Task finishes and turns it into a result. */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
