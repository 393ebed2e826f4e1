/* Stand-in for Play Billing's BillingResult (com.android.billingclient.api): the answer to one
   billing request. The Play billing service is never present here. */
package com.android.billingclient.api;

/** A response code (see {@link BillingClient.BillingResponseCode}) with a message for developers. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    /** Made by the stand-in (and by tests placed in this package). */
    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage == null ? "" : debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
