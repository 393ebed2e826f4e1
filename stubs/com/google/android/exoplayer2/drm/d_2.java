/* Stand-in for an internal of ExoPlayer's drm package (com.google.android.exoplayer2.drm, 2.17;
   obfuscated name kept): the placeholder media DRM used when the platform one can't be made, as the
   merged dispatcher android.support.v4.media.f_2 names it. No app path reaches it. */
package com.google.android.exoplayer2.drm;

public final class d_2 implements f_2 {

    public d_2() {
    }
}
