/* Stand-in for ExoPlayer's MediaCodecUtil (com.google.android.exoplayer2.mediacodec, 2.17): only the
   members the merged dispatcher androidx.room.rxjava3.g_2 names (two under their obfuscated names); no
   app path reaches them. */
package com.google.android.exoplayer2.mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {

    /** A pattern of digits (the codec profile helpers read numbers with it). */
    public static final Pattern a = Pattern.compile("\\d+");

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
