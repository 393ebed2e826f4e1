/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   player's listener and position shapes, as the merged dispatchers androidx.room.rxjava3.c_2/g_2 and
   androidx.constraintlayout.core.state.f_2/g_2 name them. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public interface v_2 {

    /** Player events. */
    interface d_2 {
        void s0(boolean value);

        void h0(b5.d_2 attributes);

        void b0();

        void E(ExoPlaybackException error);

        void z(boolean loading);

        void C(boolean loading);
    }

    /** A playback position. */
    class e_2 implements Bundleable {
        public final Object a;
        public final int b;
        public final p_2 c;
        public final Object d;
        public final int e;
        public final long f;
        public final long g;
        public final int h;
        public final int i;

        public e_2(Object windowUid, int mediaItemIndex, p_2 mediaItem, Object periodUid, int periodIndex,
                long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.a = windowUid;
            this.b = mediaItemIndex;
            this.c = mediaItem;
            this.d = periodUid;
            this.e = periodIndex;
            this.f = positionMs;
            this.g = contentPositionMs;
            this.h = adGroupIndex;
            this.i = adIndexInAdGroup;
        }

        /** The Bundle key of a field. */
        public static String a(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
