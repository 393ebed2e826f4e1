/* Stand-in for ExoPlayer's AudioAttributes (com.google.android.exoplayer2.audio): content type,
   usage and flags of the played audio. Only named by listener signatures here. */
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
}
