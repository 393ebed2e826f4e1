/* Stand-in for ExoPlayer's Cue (com.google.android.exoplayer2.text): one subtitle cue. Only named by
   listener signatures here. */
package com.google.android.exoplayer2.text;

public final class Cue {
}
