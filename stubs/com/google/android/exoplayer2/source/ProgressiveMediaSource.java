/* Stand-in for ExoPlayer's ProgressiveMediaSource (com.google.android.exoplayer2.source): a media
   file read from start to end. It keeps what it was made with; the stand-in player reads no media
   from it. The app's code has the library's ProgressiveMediaSource.Factory inlined, so the
   constructor it calls (package-private in the library) is public here. */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class ProgressiveMediaSource implements MediaSource {

    public final MediaItem mediaItem;
    public final DataSource.Factory dataSourceFactory;
    public final ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory;
    public final DrmSessionManager drmSessionManager;
    public final LoadErrorHandlingPolicy loadableLoadErrorHandlingPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
            ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory,
            DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadableLoadErrorHandlingPolicy,
            int continueLoadingCheckIntervalBytes) {
        if (mediaItem.playbackProperties == null) {
            throw new NullPointerException("mediaItem has no playback properties");
        }
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.progressiveMediaExtractorFactory = progressiveMediaExtractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadableLoadErrorHandlingPolicy = loadableLoadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
