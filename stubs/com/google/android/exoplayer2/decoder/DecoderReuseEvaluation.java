/* Stand-in for ExoPlayer's DecoderReuseEvaluation (com.google.android.exoplayer2.decoder, 2.17), as the
   merged dispatcher androidx.room.f_2 names it. A type only; no app path reaches it. */
package com.google.android.exoplayer2.decoder;

public final class DecoderReuseEvaluation {
}
