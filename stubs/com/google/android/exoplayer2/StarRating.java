/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   star rating, as the merged dispatcher androidx.constraintlayout.core.state.f_2 names it. Only those
   members; no app path reaches them. */
package com.google.android.exoplayer2;

public class z_2 implements Bundleable {
    public final int a;
    /** The rating, or -1 when unrated. */
    public final float b;

    public z_2(int maxStars) {
        this(maxStars, -1.0f);
    }

    public z_2(int maxStars, float starRating) {
        this.a = maxStars;
        this.b = starRating;
    }

    /** The Bundle key of a field. */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
