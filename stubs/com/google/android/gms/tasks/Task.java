/* Stand-in for Google Play services' Task (com.google.android.gms.tasks): the result of an asynchronous
   call. Play services can't run here, so every stand-in that answers with a Task hands back one that has
   already finished (see Tasks; TaskCompletionSource and continueWith give tasks that finish later); listeners
   still run later, on the main thread, as with the real library. */
package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * The outcome of an operation: a result on success, an exception on failure.
 *
 * @param <TResult> the type of the result
 */
public abstract class Task<TResult> {

    /** True once the operation has finished, successfully or not. */
    public abstract boolean isComplete();

    /** True when the operation finished with a result. */
    public abstract boolean isSuccessful();

    /** The result; throws {@link RuntimeExecutionException} if the task failed. */
    @Nullable
    public abstract TResult getResult();

    /**
     * The result; throws the failure as {@code exceptionType} if it is one, otherwise as a
     * {@link RuntimeExecutionException}.
     */
    @Nullable
    public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X;

    /** The failure, or null when the task succeeded or has not finished. */
    @Nullable
    public abstract Exception getException();

    /** Calls the listener on the main thread once the task has finished. */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

    /**
     * Calls the listener on the main thread once the task has finished, unless the activity has been
     * destroyed by then.
     */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull Activity activity,
            @NonNull OnCompleteListener<TResult> listener);

    /**
     * Once this task has finished, runs the continuation on the executor; the returned task finishes
     * with the continuation's result, or with the exception it throws.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor,
            @NonNull Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        addOnCompleteListener(task -> executor.execute(() -> {
            try {
                source.setResult(continuation.then(task));
            } catch (Exception e) {
                source.setException(e);
            }
        }));
        return source.getTask();
    }
}
