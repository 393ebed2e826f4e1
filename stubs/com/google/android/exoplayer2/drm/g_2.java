/* Stand-in for an internal of ExoPlayer's drm package (com.google.android.exoplayer2.drm, 2.17;
   obfuscated name kept): the framework media DRM, as the merged dispatcher android.support.v4.media.f_2
   names it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2.drm;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class g_2 implements f_2 {

    public final UUID uuid;

    /** Holds the scheme; the real one opens the platform's MediaDrm and can fail for the scheme. */
    public g_2(UUID uuid) throws UnsupportedSchemeException {
        this.uuid = uuid;
    }
}
