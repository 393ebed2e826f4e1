/* Stand-in for Google Play services' TaskCompletionSource (com.google.android.gms.tasks): a Task that its
   owner finishes later, with a result or with a failure. Listeners run on the main thread once it has
   finished, as with the real library. */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {

    private final PendingTask<TResult> task = new PendingTask<>();

    public TaskCompletionSource() {
    }

    /** The task this source finishes. */
    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    /** Finishes the task with a result; throws IllegalStateException if it has already finished. */
    public void setResult(@Nullable TResult result) {
        task.finish(result, null);
    }

    /** Finishes the task with a failure; throws IllegalStateException if it has already finished. */
    public void setException(@NonNull Exception e) {
        // A null exception is not checked here, so the task finishes as a success with a null
        // result; the real library rejects a null exception.
        task.finish(null, e);
    }

    /** A task that finishes once; listeners added before then wait for it. */
    private static final class PendingTask<TResult> extends Task<TResult> {
        private final Object lock = new Object();
        private final List<Runnable> waiting = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        void finish(TResult result, Exception exception) {
            List<Runnable> toRun;
            synchronized (lock) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                this.result = result;
                this.exception = exception;
                toRun = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Runnable runnable : toRun) {
                post(runnable);
            }
        }

        private static void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        private void whenComplete(Runnable runnable) {
            synchronized (lock) {
                if (!complete) {
                    waiting.add(runnable);
                    return;
                }
            }
            post(runnable);
        }

        @Override
        public boolean isComplete() {
            synchronized (lock) {
                return complete;
            }
        }

        @Override
        public boolean isSuccessful() {
            synchronized (lock) {
                return complete && exception == null;
            }
        }

        @Nullable
        @Override
        public TResult getResult() {
            synchronized (lock) {
                if (!complete) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                }
                return result;
            }
        }

        @Nullable
        @Override
        public <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X {
            synchronized (lock) {
                if (exceptionType.isInstance(exception)) {
                    throw exceptionType.cast(exception);
                }
            }
            return getResult();
        }

        @Nullable
        @Override
        public Exception getException() {
            synchronized (lock) {
                return exception;
            }
        }

        @NonNull
        @Override
        public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
            whenComplete(() -> listener.onComplete(this));
            return this;
        }

        @NonNull
        @Override
        public Task<TResult> addOnCompleteListener(@NonNull Activity activity,
                @NonNull OnCompleteListener<TResult> listener) {
            // The listener is kept until the task finishes and is skipped only if the activity is
            // destroyed by then; the real library drops activity-scoped listeners when the
            // activity stops.
            whenComplete(() -> {
                if (!activity.isDestroyed()) {
                    listener.onComplete(this);
                }
            });
            return this;
        }
    }
}
