/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   playback speed and pitch value, as the merged dispatcher androidx.constraintlayout.core.state.f_2 names
   it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public class u_2 implements f_2 {
    public final float a;
    public final float b;

    public u_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    /** The Bundle key of a field. */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
