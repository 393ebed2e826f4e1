/* Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (com.google.android.exoplayer2.upstream).
   The stand-in player loads nothing, so there is nothing to retry. */
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {

    public DefaultLoadErrorHandlingPolicy() {
    }
}
