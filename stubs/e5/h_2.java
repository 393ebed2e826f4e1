/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the container extractor type, as the
   merged dispatchers androidx.room.rxjava3.f_2 and androidx.constraintlayout.core.state.f_2/g_2 name it.
   A type only; no app path reaches it. */
package e5;

public interface h_2 {
}
