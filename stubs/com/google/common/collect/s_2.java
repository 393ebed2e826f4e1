/* Stand-in for an internal of Guava's immutable lists (com.google.common.collect; obfuscated name kept),
   as the merged dispatchers androidx.constraintlayout.core.state.g_2 and app.onboarding.MultiCallback
   name it; these names are not Guava's public API. Only those members; no app path reaches them. */
package com.google.common.collect;

import java.util.Collections;

/** A read-only list. */
public abstract class s_2<E> extends q_2<E> {

    /** The iterator of an empty list. */
    public static final a_2<Object> r = new a_2<>(Collections.emptyListIterator());

    /** A list of the first count elements of the array, which it takes over without copying. */
    public static <E> s_2<E> n(Object[] elements, int count) {
        return count == 0 ? (s_2<E>) k0_2.u : new k0_2<>(elements, count);
    }
}
