/* Stand-in for Realm's OsSharedRealm (io.realm.internal): here it only holds the thread facts of one
   Realm instance, since the in-memory object store has no native handle; the real library's native code
   runs only on Android devices. */
package io.realm.internal;

import android.os.Looper;

/** The per-instance part of a Realm instance. */
public final class OsSharedRealm {

    /** Facts about the thread this instance was opened on. */
    public final Capabilities capabilities;

    /** Captures the looper of the calling thread. */
    public OsSharedRealm() {
        final Looper looper = Looper.myLooper();
        this.capabilities = () -> looper != null && looper == Looper.getMainLooper();
    }
}
