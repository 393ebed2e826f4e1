/* Stand-in for Realm's RealmModel (io.realm): the marker of classes the in-memory object store keeps; the
   real library's native code runs only on Android devices. */
package io.realm;

/**
 * Marks a class whose objects can be stored. Models normally extend {@link RealmObject}.
 */
public interface RealmModel {
}
