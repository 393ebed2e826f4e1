/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   timeline with its window, period and bundle-rebuilt form, as the merged dispatcher
   androidx.constraintlayout.core.state.g_2 names it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

import android.os.IBinder;

import com.google.common.collect.k0_2;
import com.google.common.collect.s_2;

public abstract class c0_2 implements Bundleable {

    /** The Bundle key of a field. */
    public static String s(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    /** The list of bundled items behind a binder; the stand-in has no binder lists, so it is empty. */
    public static s_2 a(Bundleable.Creator creator, IBinder binder) {
        return k0_2.u;
    }

    /** A window of the timeline. */
    public static class d_2 implements Bundleable {
        /** The creator; the stand-in has none. */
        public static final Bundleable.Creator<d_2> K = null;
    }

    /** A period of the timeline. */
    public static class b implements Bundleable {
        /** The creator; the stand-in has none. */
        public static final Bundleable.Creator<b> x = null;
    }

    /** A timeline rebuilt from its windows, periods and shuffled order. */
    public static final class c_2 extends c0_2 {
        public final s_2 a;
        public final s_2 b;
        public final int[] c;

        public c_2(s_2 windows, s_2 periods, int[] shuffledIndices) {
            this.a = windows;
            this.b = periods;
            this.c = shuffledIndices;
        }
    }
}
