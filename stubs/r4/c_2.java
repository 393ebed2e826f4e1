/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the dropped-event
   record with its reasons, as the merged dispatchers androidx.room.rxjava3.c_2/g_2 and
   app.onboarding.MultiCallback name them. No app path reaches them. */
package r4;

public final class c_2 {

    private c_2() {
    }

    /** Why events were dropped (the spelling INVALID_PAYLOD is the callers'). */
    public enum a_2 {
        MESSAGE_TOO_OLD,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD
    }
}
