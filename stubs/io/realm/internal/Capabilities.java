/* Stand-in for Realm's Capabilities (io.realm.internal): what the thread of a Realm instance can do; the
   real library's native code runs only on Android devices. */
package io.realm.internal;

/** Facts about the thread a Realm instance was opened on. */
public interface Capabilities {

    /** Whether the instance was opened on the application's main (UI) thread. */
    boolean isMainThread();
}
