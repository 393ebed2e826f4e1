/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   tracks information with its per-group entry, as the merged dispatcher
   androidx.constraintlayout.core.state.f_2 names it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

import z5.t_2;

public class d0_2 {

    /** One track group with its support flags, selected index and selection flags. */
    public static class a_2 implements Bundleable {

        /** The creator; the stand-in has none. */
        public static final Bundleable.Creator<d0_2.a_2> u = null;

        public final t_2 a;
        public final int[] b;
        public final int c;
        public final boolean[] d;

        public a_2(t_2 group, int[] support, int type, boolean[] selected) {
            this.a = group;
            this.b = support;
            this.c = type;
            this.d = selected;
        }

        /** The Bundle key of a field. */
        public static String a(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
