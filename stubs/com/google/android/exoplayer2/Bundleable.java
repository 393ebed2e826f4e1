/* Stand-in for ExoPlayer's Bundleable (com.google.android.exoplayer2, 2.17) and its Creator, as the merged
   dispatchers androidx.constraintlayout.core.state.f_2 and g_2 name them. Only those members; no app path
   reaches them. */
package com.google.android.exoplayer2;

import android.os.Bundle;

/** Something that can be written to and rebuilt from a Bundle. */
public interface Bundleable {

    /** Rebuilds an instance from a Bundle. */
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
