/* Stand-in for ExoPlayer's VideoRendererEventListener and its EventDispatcher
   (com.google.android.exoplayer2.video, 2.17), as the merged dispatcher androidx.room.h_2 names them. No
   app path reaches them. */
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {

    /** A video decoder was released. */
    void onVideoDecoderReleased(String decoderName);

    /** Holds the listener the events go to. */
    class EventDispatcher {
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
