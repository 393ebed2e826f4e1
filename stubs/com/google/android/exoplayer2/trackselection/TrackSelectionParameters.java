/* Stand-in for ExoPlayer's TrackSelectionParameters (com.google.android.exoplayer2.trackselection):
   constraints on track selection. Only named by listener signatures here. */
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionParameters {
}
