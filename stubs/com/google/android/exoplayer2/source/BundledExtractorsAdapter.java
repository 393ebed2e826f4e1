/* Stand-in for ExoPlayer's BundledExtractorsAdapter (com.google.android.exoplayer2.source): the
   ProgressiveMediaExtractor that tries the extractors of an ExtractorsFactory. The stand-in player
   extracts nothing; this keeps the factory it was made with. */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class BundledExtractorsAdapter implements ProgressiveMediaExtractor {

    public final ExtractorsFactory extractorsFactory;

    public BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }
}
