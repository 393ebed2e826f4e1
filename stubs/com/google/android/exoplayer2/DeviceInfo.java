/* Stand-in for ExoPlayer's DeviceInfo (com.google.android.exoplayer2, 2.17): where playback happens and
   its volume range, as listener signatures and the merged dispatcher
   androidx.constraintlayout.core.state.g_2 name it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public final class DeviceInfo implements Bundleable {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    /** The Bundle key of a field (obfuscated name kept; private in the library). */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
