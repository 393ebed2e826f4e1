/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the event store,
   as the merged dispatcher androidx.room.rxjava3.f_2 names it. Only that member; no app path reaches it. */
package v4;

public interface d_2 {

    /** Removes old events and gives how many went. */
    int j();
}
