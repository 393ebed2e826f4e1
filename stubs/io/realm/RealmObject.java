/* Stand-in for Realm's RealmObject (io.realm): the base class of the models the in-memory object store
   keeps; the real library's native code runs only on Android devices. */
package io.realm;

/**
 * Base class of stored models. A model is a plain class with a constructor without arguments; its
 * fields (not static, transient or {@link io.realm.annotations.Ignore @Ignore}) are what is stored.
 * Objects handed out by queries are the stored ("managed") objects themselves.
 */
public abstract class RealmObject implements RealmModel {

    /** The store keeping this object; null while the object is unmanaged. Not a model field. */
    transient ObjectStore realmStore;

    /**
     * Deletes this stored object, inside a write transaction. Lists that held it lose it and links
     * to it become null.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.remove(this);
    }
}
