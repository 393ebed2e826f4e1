/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the subtitle extractor, as the merged
   dispatcher androidx.room.rxjava3.f_2 names it. It holds its decoder and format; no app path reaches it. */
package d6;

import com.google.android.exoplayer2.Format;

public final class j_2 implements com.google.android.exoplayer2.extractor.Extractor {
    public final Object a;
    public final Format b;

    public j_2(Object decoder, Format format) {
        this.a = decoder;
        this.b = format;
    }
}
