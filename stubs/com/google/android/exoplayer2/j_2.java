/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   player implementation's static members, as the merged dispatchers androidx.room.rxjava3.c_2/g_2 and
   androidx.constraintlayout.core.state.g_2 name them. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

import z4.p0_2;

public final class j_2 {

    private j_2() {
    }

    /** Whether the playback state is playing; the stand-in's state holds only its loading flag. */
    public static boolean l(p0_2 playbackInfo) {
        return false;
    }
}
