/* Stand-in for ExoPlayer's DeviceInfo (com.google.android.exoplayer2): where playback happens and
   its volume range. Only named by listener signatures here. */
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
