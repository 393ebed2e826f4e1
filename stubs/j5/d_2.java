/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): a container extractor the merged
   dispatcher androidx.constraintlayout.core.state.g_2 builds. It holds its flags; no app path reaches it. */
package j5;

public final class d_2 implements com.google.android.exoplayer2.extractor.Extractor {
    public final int a;

    public d_2(int flags) {
        this.a = flags;
    }
}
