/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): a container extractor the merged
   dispatcher androidx.constraintlayout.core.state.f_2 builds. A type only; no app path reaches it. */
package h5;

public final class a_2 implements com.google.android.exoplayer2.extractor.Extractor {

    public a_2() {
    }
}
