/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   Bundleable shape and its Creator, as the merged dispatchers androidx.constraintlayout.core.state.f_2
   and g_2 name them. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

import android.os.Bundle;

/** Something that can be written to and rebuilt from a Bundle. */
public interface f_2 {

    /** Rebuilds an instance from a Bundle. */
    interface a_2<T extends f_2> {
        T c(Bundle bundle);
    }
}
