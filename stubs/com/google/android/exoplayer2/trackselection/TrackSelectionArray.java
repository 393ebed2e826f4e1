/* Stand-in for ExoPlayer's TrackSelectionArray (com.google.android.exoplayer2.trackselection): the
   selected track of each renderer. Only named by listener signatures here. */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
