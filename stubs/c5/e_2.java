/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the decoder counters, as the merged
   dispatcher app.onboarding.MultiCallback names them. A type only; no app path reaches it. */
package c5;

public final class e_2 {
}
