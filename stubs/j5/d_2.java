/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): a container extractor the merged
   dispatcher androidx.constraintlayout.core.state.g_2 builds. It holds its flags; no app path reaches it. */
package j5;

public final class d_2 implements e5.h_2 {
    public final int a;

    public d_2(int flags) {
        this.a = flags;
    }
}
