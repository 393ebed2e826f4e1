/* Stand-in for Realm's Realm (io.realm): an in-memory object store; the real library's native code runs
   only on Android devices. Data lives for the life of the process, shared by every instance opened on the
   same realm file name. */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An open realm: transactions, storing objects by primary key, queries and detached copies.
 */
public class Realm extends BaseRealm {

    /** The work of {@link #executeTransaction(Transaction)}. */
    public interface Transaction {

        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<RealmConfiguration, Realm>> INSTANCES =
            ThreadLocal.withInitial(HashMap::new);

    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler;

    private Realm(RealmConfiguration configuration, Map<RealmConfiguration, Realm> threadInstances) {
        super(configuration, threadInstances);
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
    }

    /**
     * Keeps the application context and makes the default configuration (file "default.realm").
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
        defaultConfiguration = new RealmConfiguration.Builder(applicationContext).build();
    }

    /** The instance of the default configuration set by {@link #init(Context)}. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * The calling thread's instance of the configuration, opened on first use; each call needs its own
     * close().
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<RealmConfiguration, Realm> threadInstances = INSTANCES.get();
        synchronized (Realm.class) {
            Realm realm = threadInstances.get(configuration);
            if (realm != null) {
                realm.references++;
                return realm;
            }
            realm = new Realm(configuration, threadInstances);
            threadInstances.put(configuration, realm);
            realm.store.register(realm);
            return realm;
        }
    }

    /** Deletes every object of this realm, inside a write transaction. */
    public void deleteAll() {
        checkIfValid();
        store.clear();
    }

    /**
     * Runs the transaction inside a write transaction and commits it. If it throws, the changes are
     * undone and the error is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkAllowWritesOnUiThread();
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            throw e;
        }
    }

    /** Stores a copy of the object; a stored object with the same primary key makes it throw. */
    public void insert(RealmModel object) {
        checkIfValid();
        store.insert(this, object, false);
    }

    /** Stores a copy of the object, or updates the stored object with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        store.insert(this, object, true);
    }

    /**
     * Like insertOrUpdate, returning the stored object. The class needs a primary key.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (ObjectStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.insert(this, object, true);
    }

    /** A query over the stored objects of the class. */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, store, () -> store.rows(clazz));
    }

    /** A detached deep copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        return (E) store.copyOut(realmObject);
    }

    /** Detached deep copies of stored objects, in order. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            Object copy = done.get(object);
            if (copy == null) {
                copy = store.copyOut(object);
                done.put(object, copy);
            }
            copies.add((E) copy);
        }
        return copies;
    }

    /**
     * Tells the listener, on this thread's looper, after each committed write transaction on this
     * realm file.
     */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        checkIfValid();
        if (handler == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        listeners.add(listener);
    }

    /** Posts the change to the listeners; called by the store after a commit. */
    void postChange() {
        if (handler == null || listeners.isEmpty()) {
            return;
        }
        handler.post(() -> {
            if (closed) {
                return;
            }
            for (RealmChangeListener<Realm> listener : listeners) {
                listener.onChange(this);
            }
        });
    }
}
