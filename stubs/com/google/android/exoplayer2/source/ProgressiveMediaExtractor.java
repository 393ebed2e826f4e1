/* Stand-in for ExoPlayer's ProgressiveMediaExtractor (com.google.android.exoplayer2.source): pulls
   samples out of a progressive stream. The stand-in player extracts nothing. */
package com.google.android.exoplayer2.source;

public interface ProgressiveMediaExtractor {

    /** Makes an extractor for each load of a ProgressiveMediaSource. */
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor();
    }
}
