/* Stand-in for an internal of ExoPlayer's mediacodec package (com.google.android.exoplayer2.mediacodec,
   2.17; obfuscated name kept): the codec information, as the merged dispatcher androidx.room.rxjava3.g_2
   names it. Only that member; no app path reaches it. */
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

public class d_2 {

    /** Whether the codec can decode the format; the stand-in has no codecs, so none can. */
    public boolean e(Format format) throws MediaCodecUtil.DecoderQueryException {
        return false;
    }
}
