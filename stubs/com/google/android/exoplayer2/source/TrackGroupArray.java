/* Stand-in for ExoPlayer's TrackGroupArray (com.google.android.exoplayer2.source): the track groups
   of a media period. Only named by listener signatures here. */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
