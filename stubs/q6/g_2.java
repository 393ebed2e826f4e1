/* Stand-in for an internal of ExoPlayer's util package (2.17; obfuscated name kept): a consumer, as the
   merged dispatcher androidx.constraintlayout.core.state.f_2 implements it. No app path reaches it. */
package q6;

public interface g_2 {
    void accept(Object value);
}
