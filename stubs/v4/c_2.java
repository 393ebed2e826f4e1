/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the client
   health metrics store, as the merged dispatchers androidx.room.rxjava3.c_2/g_2 and
   app.onboarding.MultiCallback name it. Only those members; no app path reaches them. */
package v4;

public interface c_2 {

    /** Clears the metrics. */
    void a();

    /** Records dropped events. */
    void b(long count, r4.c_2.a_2 reason, String logSource);

    /** The metrics. */
    Object c();
}
