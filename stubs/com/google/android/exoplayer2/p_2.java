/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   media item with its clipping configuration, as the merged dispatchers
   androidx.constraintlayout.core.state.f_2 and g_2 name it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public class p_2 implements Bundleable {

    /** The creator; the stand-in has none. */
    public static final Bundleable.Creator<p_2> w = null;

    /** Clipping configuration. */
    public static class d_2 {

        /** The creator of clipping properties; the stand-in has none. */
        public static final Bundleable.Creator<e_2> v = null;

        /** The Bundle key of a field. */
        public static String a(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        /** Builder of clipping properties. */
        public static class a_2 {
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c;
            public boolean d;
            public boolean e;

            public a_2() {
            }

            /** Builds the properties from the values held. */
            public e_2 a() {
                return new e_2(a, b, c, d, e);
            }
        }
    }

    /** Clipping properties: start, end and three flags. */
    public static class e_2 implements Bundleable {
        public final long a;
        public final long b;
        public final boolean c;
        public final boolean d;
        public final boolean e;

        public e_2(long a, long b, boolean c, boolean d, boolean e) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
        }
    }
}
