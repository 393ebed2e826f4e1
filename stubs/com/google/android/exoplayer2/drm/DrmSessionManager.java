/* Stand-in for ExoPlayer's DrmSessionManager (com.google.android.exoplayer2.drm): opens DRM sessions
   for protected media. */
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {

    /** A manager that supports no DRM: protected content can't be played with it. */
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };
}
