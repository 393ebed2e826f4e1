/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): its logging helper,
   as the merged dispatcher androidx.room.rxjava3.f_2 calls it. It writes to the Android log; no app path
   reaches it. */
package s4;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    /** Logs at info level. */
    public static void e(String tag, String format, Object arg) {
        Log.i(tag, String.format(format, arg));
    }

    /** Logs at debug level. */
    public static void a(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    /** Logs an error. */
    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
