/* Stand-in for an internal of ExoPlayer's audio package (com.google.android.exoplayer2.audio, 2.17;
   obfuscated name kept): the audio renderer event listener and its dispatcher, as the merged dispatcher
   androidx.room.f_2 names them. Only those members; no app path reaches them. */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.m_2;

import media.FormatEvaluation;

public interface a_2 {

    /** The input format changed. */
    void A(m_2 format);

    /** The input format changed, with the decoder reuse evaluation. */
    void j(m_2 format, FormatEvaluation evaluation);

    /** Holds the listener the events go to. */
    class a_3 {
        public final a_2 b;

        public a_3(a_2 listener) {
            this.b = listener;
        }
    }
}
