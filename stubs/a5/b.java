/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the analytics listener and its event
   time, as the merged dispatchers androidx.room.rxjava3.f_2 and app.onboarding.MultiCallback name them.
   Only those members; no app path reaches them. */
package a5;

import c5.e_2;

public interface b {

    void c0(a_2 eventTime);

    void l0(a_2 eventTime, e_2 counters);

    void B(a_2 eventTime, int trackType, e_2 counters);

    void g(a_2 eventTime, String decoderName);

    void n(a_2 eventTime, b5.d_2 attributes);

    /** When an event happened. */
    class a_2 {
        public final long a;

        public a_2(long realtimeMs) {
            this.a = realtimeMs;
        }
    }
}
