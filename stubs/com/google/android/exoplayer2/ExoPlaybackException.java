/* Stand-in for ExoPlayer's ExoPlaybackException (com.google.android.exoplayer2, 2.17): a playback error.
   Only the factory the merged dispatcher androidx.constraintlayout.core.state.g_2 calls. */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends PlaybackException {

    private ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }

    /** An error caused by an unexpected runtime exception, with the given error code. */
    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException("Unexpected runtime error", cause, errorCode);
    }
}
