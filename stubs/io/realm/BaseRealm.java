/* Stand-in for Realm's BaseRealm (io.realm): the instance side of the in-memory object store (opening,
   closing, transactions, thread checks); the real library's native code runs only on Android devices. */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;

import java.io.Closeable;
import java.util.Map;

/**
 * An open instance on one realm file. Instances are counted: every getInstance on the same thread and
 * configuration returns the same instance, and only the matching number of close() calls closes it.
 */
public abstract class BaseRealm implements Closeable {

    /** The application context given to Realm.init(Context); null before. */
    public static volatile Context applicationContext;

    final RealmConfiguration configuration;
    final ObjectStore store;
    /** Facts about the thread this instance was opened on. */
    public final OsSharedRealm sharedRealm;
    private final Map<RealmConfiguration, Realm> threadInstances;
    int references = 1;
    volatile boolean closed;

    BaseRealm(RealmConfiguration configuration, Map<RealmConfiguration, Realm> threadInstances) {
        this.configuration = configuration;
        this.threadInstances = threadInstances;
        this.store = ObjectStore.forName(configuration.getRealmFileName());
        this.sharedRealm = new OsSharedRealm();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Throws when this instance has been closed. */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Throws when queries run on the UI thread and the configuration does not allow that. */
    public void checkAllowQueriesOnUiThread() {
        if (sharedRealm.capabilities.isMainThread() && !configuration.isAllowQueriesOnUiThread()) {
            throw new RealmException("Queries on the UI thread have been disabled. They can be enabled by setting 'RealmConfiguration.Builder.allowQueriesOnUiThread(true)'.");
        }
    }

    void checkAllowWritesOnUiThread() {
        if (sharedRealm.capabilities.isMainThread() && !configuration.isAllowWritesOnUiThread()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
    }

    /** Starts a write transaction, waiting while another instance on the same file writes. */
    public void beginTransaction() {
        checkIfValid();
        store.begin(this);
    }

    /** Keeps the changes of the write transaction and tells the change listeners. */
    public void commitTransaction() {
        checkIfValid();
        store.commit(this);
    }

    /** Undoes every change made since beginTransaction(). */
    public void cancelTransaction() {
        checkIfValid();
        store.cancel(this);
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.isWriter(this);
    }

    /**
     * Gives back one reference. The last one closes the instance; a write transaction still open
     * then is cancelled.
     */
    @Override
    public void close() {
        synchronized (Realm.class) {
            if (closed || --references > 0) {
                return;
            }
            closed = true;
            threadInstances.remove(configuration, this);
        }
        if (store.isWriter(this)) {
            store.cancel(this);
        }
        store.unregister((Realm) this);
    }
}
