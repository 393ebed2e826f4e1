/* Stand-in for ExoPlayer's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor): the
   library's set of container extractors. The stand-in player extracts nothing. */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() {
    }

    /** No extractors: the stand-in player extracts nothing. */
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[0];
    }
}
