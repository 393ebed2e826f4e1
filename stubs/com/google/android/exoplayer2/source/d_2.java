/* Stand-in for an internal of ExoPlayer's source package (com.google.android.exoplayer2.source, 2.17;
   obfuscated name kept): the extractor for subtitles of unknown type, as the merged dispatcher
   androidx.room.rxjava3.f_2 names it. No app path reaches it. */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class d_2 {

    private d_2() {
    }

    /** An extractor that holds the format it can't parse. */
    public static final class b implements com.google.android.exoplayer2.extractor.Extractor {
        public final Format a;

        public b(Format format) {
            this.a = format;
        }
    }
}
