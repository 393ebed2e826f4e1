/* Stand-in for ExoPlayer's Format (com.google.android.exoplayer2, 2.17), as the merged dispatchers
   (androidx.room.f_2, androidx.room.rxjava3.f_2/g_2, androidx.constraintlayout.core.state.g_2) name it.
   Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public class Format implements Bundleable {

    /** The creator; the stand-in has none. */
    public static final Bundleable.Creator<Format> CREATOR = null;
}
