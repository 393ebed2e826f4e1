/* Stand-in for an internal of ExoPlayer's drm package (com.google.android.exoplayer2.drm, 2.17;
   obfuscated name kept): the media DRM shape and its provider, as the merged dispatcher
   android.support.v4.media.f_2 names them. Only those members; no app path reaches them. */
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** A media DRM. */
public interface f_2 {

    /** Makes the media DRM for a scheme. */
    interface c_2 {
        f_2 a(UUID uuid);
    }
}
