/* Stand-in for Realm's RealmLog (io.realm.log): writes Realm's messages to the Android log; the real
   library's native code runs only on Android devices. */
package io.realm.log;

import android.util.Log;

/** Realm's logger. */
public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    /**
     * Logs a warning. With arguments, the message is a {@link String#format} pattern.
     */
    public static void warn(String message, Object... args) {
        Log.w(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
