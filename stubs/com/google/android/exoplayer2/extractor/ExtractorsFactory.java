/* Stand-in for ExoPlayer's ExtractorsFactory (com.google.android.exoplayer2.extractor): the source of
   container extractors. The stand-in player extracts nothing, so it asks for none. */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {

    /** The extractors to try on a stream. */
    Extractor[] createExtractors();

    /** The extractors for a media uri and its response headers: those of createExtractors(). */
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
