/* Stand-in for an internal of Guava's immutable lists (com.google.common.collect; obfuscated name kept):
   the array-backed list, as the merged dispatcher androidx.constraintlayout.core.state.g_2 names it;
   these names are not Guava's public API. No app path reaches it. */
package com.google.common.collect;

/** A read-only list over the first t elements of an array. */
public final class k0_2<E> extends s_2<E> {

    /** The empty list. */
    public static final s_2<Object> u = new k0_2<>(new Object[0], 0);

    private final Object[] array;

    /** The size. */
    public final transient int t;

    k0_2(Object[] array, int size) {
        this.array = array;
        this.t = size;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= t) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + t);
        }
        return (E) array[index];
    }

    @Override
    public int size() {
        return t;
    }
}
