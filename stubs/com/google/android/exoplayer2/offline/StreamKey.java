/* Stand-in for ExoPlayer's StreamKey (com.google.android.exoplayer2.offline): picks one stream of an
   adaptive media item. Only named by the MediaItem signatures here. */
package com.google.android.exoplayer2.offline;

public final class StreamKey {
}
