/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the
   synchronization guard's critical section, as the merged dispatchers (androidx.room.rxjava3.*,
   app.onboarding.MultiCallback) implement it. No app path reaches it. */
package w4;

public interface a_2 {

    /** Work run under the guard. */
    interface a_3 {
        Object execute();
    }
}
