/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the fragmented MP4 extractor the
   merged dispatcher androidx.constraintlayout.core.state.f_2 builds. It holds its arguments; no app path
   reaches it. */
package l5;

import java.util.List;

public final class e_2 implements com.google.android.exoplayer2.extractor.Extractor {
    public final int a;
    public final Object b;
    public final Object c;
    public final List d;
    public final Object e;

    public e_2(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats,
            Object additionalEmsgTrackOutput) {
        this.a = flags;
        this.b = timestampAdjuster;
        this.c = sideloadedTrack;
        this.d = closedCaptionFormats;
        this.e = additionalEmsgTrackOutput;
    }
}
