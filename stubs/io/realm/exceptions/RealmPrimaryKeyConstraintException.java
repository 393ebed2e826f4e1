/* Stand-in for Realm's RealmPrimaryKeyConstraintException (io.realm.exceptions): thrown when an insert
   meets a stored object with the same primary key; the real library's native code runs only on Android
   devices. */
package io.realm.exceptions;

/** A second object with an already stored primary key value. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
