/* Stand-in for Realm's RealmList (io.realm): the list type of a model's child lists, held in memory; the
   real library's native code runs only on Android devices. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A model's list field. Unmanaged it is a plain list. Once its owner is stored the list is managed:
 * it holds stored objects, can be queried with {@link #where()}, and changing it needs a write
 * transaction (an unmanaged object added to it is stored too).
 */
public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    /** The store of the owning object; null while unmanaged. */
    ObjectStore store;
    /** The element class from the owning field's type, when known. */
    Class<?> elementClass;

    public RealmList() {
    }

    /** Whether this list belongs to a stored object. */
    public boolean isManaged() {
        return store != null;
    }

    /** A query over the objects of this managed list. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return new RealmQuery<>(null, (Class<E>) elementClass, store, () -> new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, adopt(element));
    }

    @Override
    public void add(int index, E element) {
        items.add(index, adopt(element));
        modCount++;
    }

    @Override
    public E remove(int index) {
        if (store != null) {
            store.listChanged();
        }
        modCount++;
        return items.remove(index);
    }

    @SuppressWarnings("unchecked")
    private E adopt(E element) {
        return store == null ? element : (E) store.adopt(element);
    }
}
