/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the track selection override, as the
   merged dispatcher androidx.constraintlayout.core.state.f_2 names it. Only those members; no app path
   reaches them. */
package n6;

import com.google.android.exoplayer2.Bundleable;

import java.util.Collections;
import java.util.List;

import z5.t_2;

public final class k_2 {

    private k_2() {
    }

    /** A track group with the selected track indices. */
    public static final class a_2 implements Bundleable {
        public final t_2 a;
        public final List b;

        public a_2(t_2 group) {
            this(group, Collections.emptyList());
        }

        public a_2(t_2 group, List trackIndices) {
            this.a = group;
            this.b = trackIndices;
        }

        /** The Bundle key of a field. */
        public static String a(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
