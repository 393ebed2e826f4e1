/* Stand-in for the logger of a bundled Firebase library (probably Firebase Performance), under the name the
   merged dispatcher androidx.room.g_2 gives it. It writes to the Android log; no app path reaches it. */
package common;

import android.util.Log;

public final class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Logs a debug message. */
    public void debug(String message) {
        Log.d(tag, message);
    }
}
