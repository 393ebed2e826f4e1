/* Stand-in for Google Play services' Tasks (com.google.android.gms.tasks): makes tasks that have already
   finished, with a result or with a failure. */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Tasks {

    private Tasks() {
    }

    /** A task that has finished with the given result. */
    @NonNull
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    /** A task that has failed with the given exception. */
    @NonNull
    public static <TResult> Task<TResult> forException(@NonNull Exception e) {
        return new CompletedTask<>(null, e);
    }

    /** A finished task; listeners are posted to the main thread, as the real library delivers them. */
    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        CompletedTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Nullable
        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Nullable
        @Override
        public <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            return getResult();
        }

        @Nullable
        @Override
        public Exception getException() {
            return exception;
        }

        @NonNull
        @Override
        public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }

        @NonNull
        @Override
        public Task<TResult> addOnCompleteListener(@NonNull Activity activity,
                @NonNull OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!activity.isDestroyed()) {
                    listener.onComplete(this);
                }
            });
            return this;
        }
    }
}
