/* Stand-in for ExoPlayer's ExtractorsFactory (com.google.android.exoplayer2.extractor): the source of
   container extractors. The stand-in player extracts nothing, so it asks for none. */
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
