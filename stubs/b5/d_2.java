/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): probably the audio attributes, as
   the merged dispatchers androidx.room.rxjava3.c_2 and app.onboarding.MultiCallback name it. A type only;
   no app path reaches it. */
package b5;

public final class d_2 {
}
