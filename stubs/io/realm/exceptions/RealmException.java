/* Stand-in for Realm's RealmException (io.realm.exceptions); the real library's native code runs only on
   Android devices. */
package io.realm.exceptions;

/** A general Realm error. */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
