/* Stand-in for ExoPlayer's Util (com.google.android.exoplayer2.util): the SDK level the app checks. */
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {

    /** The device's API level, as Build.VERSION.SDK_INT. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
