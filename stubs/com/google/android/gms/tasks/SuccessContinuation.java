/* Stand-in for Google Play services' SuccessContinuation (com.google.android.gms.tasks): work that runs
   with the result of a Task that succeeded and answers with a new Task. */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface SuccessContinuation<TResult, TContinuationResult> {

    @NonNull
    Task<TContinuationResult> then(TResult result) throws Exception;
}
