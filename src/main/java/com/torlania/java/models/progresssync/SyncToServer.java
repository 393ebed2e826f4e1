package com.torlania.java.models.progresssync;

/**
 * Answer of the progress upload: "SUCCESS" and the server time the progress was stored at
 * ({@code updated_time}, epoch milliseconds).
 * <p>
 * JSON: {@code {"message":"SUCCESS","reason":"","data":{"updated_time":1717171717000}}}
 */
public class SyncToServer {

    private String message;
    private String reason;
    private SyncData data;

    public SyncToServer() {
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public SyncData getData() {
        return data;
    }

    /** When the server stored the progress. */
    public static class SyncData {

        private long updated_time;

        public SyncData() {
        }

        public SyncData(long updatedTime) {
            this.updated_time = updatedTime;
        }

        /** Epoch milliseconds. */
        public long getUpdated_time() {
            return updated_time;
        }
    }
}
