/* Stand-in for ExoPlayer's TracksInfo (com.google.android.exoplayer2): the tracks of the current
   media. Only named by listener signatures here. */
package com.google.android.exoplayer2;

public final class TracksInfo {
}
