/* Stand-in for an internal of Firebase messaging (obfuscated name kept): the topics store,
   as the merged dispatcher androidx.constraintlayout.core.state.h_2 names it. No app path reaches it. */
package ua;

import java.util.ArrayDeque;

public final class b0_2 {

    /** The queued operations. */
    public final OperationQueue b = new OperationQueue();

    /** A queue of stored operations (the stand-in keeps them in memory). */
    public static final class OperationQueue {
        private final ArrayDeque<String> items = new ArrayDeque<>();

        /** Adds an operation at the end. */
        public synchronized void a(String operation) {
            items.add(operation);
        }
    }
}
