/* Stand-in for the metric transport of a bundled Firebase library (probably Firebase Performance's
   TransportManager), under the name the merged dispatcher androidx.room.g_2 gives it. Only the members it
   names; no app path reaches them. */
package transport;

import common.Logger;

import metrics.AppState;
import metrics.MetricRecord;

public class MetricSender {

    public static final Logger LOGGER = new Logger("MetricSender");

    /** Sends the metric; there is no performance backend here, so it is only logged. */
    public void send(MetricRecord.Builder builder, AppState appState) {
        LOGGER.debug("Not sending a metric: no performance backend");
    }
}
