/* Stand-in for the metric message of a bundled Firebase library (probably Firebase Performance), under the
   name the merged dispatcher androidx.room.g_2 gives it. It holds its payload; no app path reaches it. */
package metrics;

public final class MetricRecord {

    /** The payload, or null. */
    public MetricPayload payload;

    /** A new builder with an empty record. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Sets the record's payload. */
    public static void setPayload(MetricRecord record, MetricPayload payload) {
        record.payload = payload;
    }

    /** Builds a record. */
    public static final class Builder {

        /** The record being built. */
        public MetricRecord instance = new MetricRecord();

        /** Gives the builder a record of its own before a change; the stand-in's is never shared. */
        public void copyOnWrite() {
        }
    }
}
