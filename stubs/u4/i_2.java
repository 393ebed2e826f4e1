/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the uploader, as
   the merged dispatchers androidx.room.rxjava3.c_2 and app.onboarding.MultiCallback name it. Only that
   field; no app path reaches it. */
package u4;

import v4.c_2;

public class i_2 {

    /** The client health metrics store. */
    public final c_2 i;

    public i_2(c_2 clientHealthMetricsStore) {
        this.i = clientHealthMetricsStore;
    }
}
