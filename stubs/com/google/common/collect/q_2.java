/* Stand-in for an internal of Guava's immutable collections (com.google.common.collect; obfuscated name
   kept), as the merged dispatchers androidx.constraintlayout.core.state.g_2 and
   app.onboarding.MultiCallback name it; these names are not Guava's public API. Only those members; no
   app path reaches them. */
package com.google.common.collect;

import java.util.AbstractList;

/** A read-only collection (here list-shaped, so its list subtypes need nothing more). */
public abstract class q_2<E> extends AbstractList<E> {

    /** Builder helpers. */
    public abstract static class b {

        /** The capacity to grow an array to so that it holds at least minCapacity elements. */
        public static int a(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new IllegalArgumentException("capacity overflow");
            }
            long doubled = Math.max(2L * oldCapacity, 4L);
            return (int) Math.min(Integer.MAX_VALUE, Math.max(doubled, minCapacity));
        }
    }
}
