/* Stand-in for ExoPlayer's StarRating (com.google.android.exoplayer2, 2.17), as the merged dispatcher
   androidx.constraintlayout.core.state.f_2 names it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public class StarRating implements Bundleable {
    public final int maxStars;
    /** The rating, or -1 when unrated. */
    public final float starRating;

    public StarRating(int maxStars) {
        this(maxStars, -1.0f);
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    /** The Bundle key of a field (obfuscated name kept; private in the library). */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
