/* Stand-in for ExoPlayer's MediaMetadata (com.google.android.exoplayer2): title, artist and such
   of a media item. The callers only use the empty one. */
package com.google.android.exoplayer2;

public final class MediaMetadata {

    /** Metadata with no fields set. */
    public static final MediaMetadata EMPTY = new MediaMetadata();

    private MediaMetadata() {
    }
}
