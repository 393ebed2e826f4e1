/* Stand-in for ExoPlayer's VideoSize (com.google.android.exoplayer2.video): width, height and pixel
   ratio of the video. Only named by listener signatures here. */
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
