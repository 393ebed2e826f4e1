/* Stand-in for ExoPlayer's Metadata (com.google.android.exoplayer2.metadata): timed metadata
   entries found in the media. Only named by listener signatures here. */
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
