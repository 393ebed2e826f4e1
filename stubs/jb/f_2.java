/* Stand-in for an internal of Firebase components (obfuscated name kept): the library version extractor,
   as the merged dispatcher androidx.constraintlayout.core.state.g_2 implements it. No app path reaches it. */
package jb;

public final class f_2 {

    private f_2() {
    }

    /** Reads a version string from a context. */
    public interface a_2<T> {
        String b(T context);
    }
}
