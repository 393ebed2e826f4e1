/* Stand-in for Realm's RealmChangeListener (io.realm): told after a write transaction commits; the real
   library's native code runs only on Android devices. */
package io.realm;

/**
 * Called on the listener's looper thread after a write transaction on the same realm file commits.
 */
public interface RealmChangeListener<T> {

    void onChange(T t);
}
