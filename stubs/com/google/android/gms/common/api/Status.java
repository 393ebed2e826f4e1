/* Stand-in for Google Play services' Status (com.google.android.gms.common.api): the status code and
   message of a failed call. */
package com.google.android.gms.common.api;

import androidx.annotation.Nullable;

public final class Status {

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, @Nullable String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getStatusMessage() {
        return statusMessage;
    }
}
