/* Stand-in for ExoPlayer's ExoTimeoutException (com.google.android.exoplayer2, 2.17): an operation that
   timed out. Only the constructor the merged dispatcher androidx.constraintlayout.core.state.g_2 calls. */
package com.google.android.exoplayer2;

public final class ExoTimeoutException extends RuntimeException {

    /** The operation that timed out. */
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super("Player timed out: operation " + timeoutOperation);
        this.timeoutOperation = timeoutOperation;
    }
}
