/* Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider (com.google.android.exoplayer2.drm):
   picks the DRM session manager for a media item. No DRM framework runs here, so every item gets
   DrmSessionManager.DRM_UNSUPPORTED, which is also what the library gives items without DRM. */
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultDrmSessionManagerProvider {

    public DefaultDrmSessionManagerProvider() {
    }

    public DrmSessionManager get(MediaItem mediaItem) {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
