/* Stand-in for ExoPlayer's MediaCodecUtil (com.google.android.exoplayer2.mediacodec, 2.17): only the
   members the merged dispatcher androidx.room.rxjava3.g_2 names (one under its obfuscated name); no
   app path reaches them. */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

    private MediaCodecUtil() {
    }

    /** Scores a codec: higher is better. */
    public interface f_2 {
        int a(Object codec);
    }

    /** A failure while querying the device's decoders. */
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
