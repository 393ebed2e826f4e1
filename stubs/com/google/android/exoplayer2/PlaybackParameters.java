/* Stand-in for ExoPlayer's PlaybackParameters (com.google.android.exoplayer2, 2.17): playback speed and
   pitch, as listener signatures and the merged dispatcher androidx.constraintlayout.core.state.f_2 name
   it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public final class PlaybackParameters implements Bundleable {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    /** The Bundle key of a field (obfuscated name kept; private in the library). */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
