/* Stand-in for ExoPlayer's MediaSource (com.google.android.exoplayer2.source): the media a player is
   prepared with. */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {

    /** The media item this source plays. */
    MediaItem getMediaItem();
}
