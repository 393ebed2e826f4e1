/* Stand-in for an internal of ExoPlayer's drm package (com.google.android.exoplayer2.drm, 2.17;
   obfuscated name kept): the DRM session event listener and its dispatcher, as the merged dispatchers
   androidx.room.f_2 and androidx.constraintlayout.core.state.f_2 name them. Only those members; no app
   path reaches them. */
package com.google.android.exoplayer2.drm;

public interface b {

    /** A DRM session manager error in a window and media period. */
    void G(int windowIndex, Object mediaPeriodId, Exception error);

    /** Holds the window and media period the events are for. */
    class a_2 {
        public final int a;
        public final Object b;

        public a_2(int windowIndex, Object mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        /** Reports a DRM event; the stand-in has no listeners to tell. */
        public void c() {
        }
    }
}
