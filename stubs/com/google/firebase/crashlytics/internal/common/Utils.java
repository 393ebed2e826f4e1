/* Stand-in for Firebase Crashlytics' Utils (com.google.firebase.crashlytics.internal.common): only the two
   task callbacks the merged dispatchers androidx.room.rxjava3.c_2 and f_2 call, under their obfuscated
   names. No app path reaches them. */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

public final class Utils {

    private Utils() {
    }

    /** Passes the finished task's result or failure on to the completion source. */
    public static Object b(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        return null;
    }

    /** Lets the thread waiting on the latch go on. */
    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
