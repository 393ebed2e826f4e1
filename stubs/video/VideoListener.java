/* Stand-in for ExoPlayer's video renderer event listener and its dispatcher (2.17), under the name the
   merged dispatcher androidx.room.h_2 gives them; the ExoPlayer stand-in has no such class. No app path
   reaches them. */
package video;

public interface VideoListener {

    /** A video decoder was released. */
    void handleMessage(String decoderName);

    /** Holds the listener the events go to. */
    class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
