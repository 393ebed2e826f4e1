/* Stand-in for ExoPlayer's LoadErrorHandlingPolicy (com.google.android.exoplayer2.upstream): decides
   how load errors are retried. The stand-in player loads nothing. */
package com.google.android.exoplayer2.upstream;

public interface LoadErrorHandlingPolicy {
}
