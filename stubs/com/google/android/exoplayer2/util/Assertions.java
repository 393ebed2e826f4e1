/* Stand-in for ExoPlayer's Assertions (com.google.android.exoplayer2.util): state and argument checks. */
package com.google.android.exoplayer2.util;

public final class Assertions {

    private Assertions() {
    }

    /** Throws IllegalArgumentException if the expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException if the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
