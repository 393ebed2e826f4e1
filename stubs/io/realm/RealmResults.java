/* Stand-in for Realm's RealmResults (io.realm): the live, read-only list of a query's matches in the
   in-memory object store; the real library's native code runs only on Android devices. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The objects matching a query. The query runs again when the store has been written since the
 * last read, so the list follows inserts, deletes and committed changes. Iterators walk a snapshot.
 */
public class RealmResults<E> extends AbstractList<E> {

    /** The class of the objects (null when the results come from a list of unknown element class). */
    public final Class<E> classSpec;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.classSpec = query.clazz;
    }

    /** The Realm instance the query ran on (null for results of a list's query). */
    public Realm getRealm() {
        return query.realm;
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        current();
        return new RealmQuery<>(query.realm, classSpec, query.store, () -> new ArrayList<>(current()));
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(current())).iterator();
    }

    private List<E> current() {
        if (query.realm != null) {
            query.realm.checkIfValid();
        }
        long now = query.store.version();
        if (rows == null || now != version) {
            rows = query.evaluate();
            version = now;
        }
        return rows;
    }
}
