/* Stand-in for ExoPlayer's AudioRendererEventListener and its EventDispatcher
   (com.google.android.exoplayer2.audio, 2.17), as the merged dispatcher androidx.room.f_2 names them. Only
   those members; no app path reaches them. */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioRendererEventListener {

    /** The input format changed (the library's deprecated form). */
    void onAudioInputFormatChanged(Format format);

    /** The input format changed, with the decoder reuse evaluation. */
    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    /** Holds the listener the events go to. */
    class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
