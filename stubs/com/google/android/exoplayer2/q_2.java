/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): a
   Bundle key helper, as the merged dispatcher android.support.v4.media.f_2 names it. Only that member; no
   app path reaches it. */
package com.google.android.exoplayer2;

public final class q_2 {

    private q_2() {
    }

    /** The Bundle key of a field. */
    public static String b(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
