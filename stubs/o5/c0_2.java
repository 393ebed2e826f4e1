/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the transport stream extractor the
   merged dispatcher androidx.constraintlayout.core.state.f_2 builds. It holds its arguments; no app path
   reaches it. */
package o5;

public final class c0_2 implements com.google.android.exoplayer2.extractor.Extractor {
    public final int a;
    public final int b;
    public final int c;

    public c0_2(int mode, int flags, int timestampSearchBytes) {
        this.a = mode;
        this.b = flags;
        this.c = timestampSearchBytes;
    }
}
