/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the ID3 decoder's frame predicate,
   as the merged dispatcher androidx.constraintlayout.core.state.f_2 names it. No app path reaches it. */
package v5;

public final class a_2 {

    private a_2() {
    }

    /** Decides whether a frame is decoded. */
    public interface a_3 {
        boolean b(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
