/*
 * Acts as an interpolator whose curve depends on the stored string q, which is passed to
 * Transition.f with each input. It also acts as a continuation that queues an operation for q on a
 * d0_2 object.
 */
package androidx.constraintlayout.core.state;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.Objects;

import ua.a0_2;
import ua.b0_2;
import ua.d0_2;

public final class h_2 implements Interpolator, SuccessContinuation {

    public final String q;

    public h_2(String topic) {
        this.q = topic;
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.f(this.q, input);
    }

    @Override
    public Task then(Object obj) {
        String topic = this.q;
        d0_2 subscriber = (d0_2) obj;
        Objects.requireNonNull(subscriber);
        a0_2 operation = new a0_2("S", topic);
        b0_2 store = subscriber.h;
        // The key is recorded in store.b under the store's lock. A completion source is then
        // appended to a per-key deque in subscriber.e, created on first use, so repeated calls for
        // one key queue in order.
        synchronized (store) {
            store.b.a(operation.c);
        }
        TaskCompletionSource taskSource = new TaskCompletionSource();
        synchronized (subscriber.e) {
            String key = operation.c;
            ArrayDeque<TaskCompletionSource<Void>> deque;
            if (subscriber.e.containsKey(key)) {
                deque = subscriber.e.get(key);
            } else {
                ArrayDeque<TaskCompletionSource<Void>> arrayDeque = new ArrayDeque<>();
                subscriber.e.put(key, arrayDeque);
                deque = arrayDeque;
            }
            deque.add(taskSource);
        }
        Task<Void> task = taskSource.getTask();
        // f() runs after the source is queued; the returned task finishes only when that source is
        // completed elsewhere.
        subscriber.f();
        return task;
    }
}
