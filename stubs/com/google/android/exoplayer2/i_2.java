/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   playback device information (type, minimum and maximum volume), as the merged dispatcher
   androidx.constraintlayout.core.state.g_2 names it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public class i_2 implements f_2 {
    public final int a;
    public final int b;
    public final int c;

    public i_2(int playbackType, int minVolume, int maxVolume) {
        this.a = playbackType;
        this.b = minVolume;
        this.c = maxVolume;
    }

    /** The Bundle key of a field. */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
