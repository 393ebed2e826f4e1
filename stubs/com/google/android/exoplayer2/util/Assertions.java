/* Stand-in for ExoPlayer's Assertions (com.google.android.exoplayer2.util): state checks. */
package com.google.android.exoplayer2.util;

public final class Assertions {

    private Assertions() {
    }

    /** Throws IllegalStateException if the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
