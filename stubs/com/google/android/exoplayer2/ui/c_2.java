/* Stand-in for an internal of ExoPlayer's ui package (com.google.android.exoplayer2.ui, 2.17; obfuscated
   name kept): the entry the merged dispatcher app.sorting.SortComparator orders. Only those fields; no app
   path reaches them. */
package com.google.android.exoplayer2.ui;

public final class c_2 {

    private c_2() {
    }

    /** An entry ordered by a, then c, then d. */
    public static final class c_3 {
        public final int a;
        public final Integer c;
        public final Integer d;

        public c_3(int a, Integer c, Integer d) {
            this.a = a;
            this.c = c;
            this.d = d;
        }
    }
}
