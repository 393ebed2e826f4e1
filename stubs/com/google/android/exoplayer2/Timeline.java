/* Stand-in for ExoPlayer's Timeline (com.google.android.exoplayer2): the structure of the media a
   player holds. Only named by listener signatures here. */
package com.google.android.exoplayer2;

public abstract class Timeline {
}
