/* Stand-in for an internal of Guava (com.google.common.collect; obfuscated name kept): a read-only list
   iterator, as the merged dispatchers androidx.constraintlayout.core.state.g_2 and
   app.onboarding.MultiCallback name it; not Guava's public API. No app path reaches it. */
package com.google.common.collect;

import java.util.ListIterator;

/** A list iterator that refuses changes. */
public class a_2<E> implements ListIterator<E> {

    private final ListIterator<E> delegate;

    public a_2(ListIterator<E> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public E next() {
        return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public E previous() {
        return delegate.previous();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
