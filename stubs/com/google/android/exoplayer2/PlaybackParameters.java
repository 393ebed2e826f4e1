/* Stand-in for ExoPlayer's PlaybackParameters (com.google.android.exoplayer2): playback speed and
   pitch. Only named by listener signatures here. */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
