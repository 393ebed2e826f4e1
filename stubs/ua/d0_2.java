/* Stand-in for an internal of Firebase messaging (obfuscated name kept): the topics
   subscriber, as the merged dispatcher androidx.constraintlayout.core.state.h_2 names it. No app path
   reaches it. */
package ua;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class d0_2 {

    /** The pending tasks of each operation. */
    public final Map<String, ArrayDeque<TaskCompletionSource<Void>>> e = new HashMap<>();

    /** The store of queued operations. */
    public final b0_2 h = new b0_2();

    /** Starts working through the queue; the stand-in has no messaging service to send to. */
    public void f() {
    }
}
