/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the default track selector's
   parameters, track infos and orderings, as the merged dispatchers app.onboarding.MultiCallback and
   app.sorting.SortComparator name them. Only those members; no app path reaches them. */
package n6;

import com.google.common.collect.Ordering;

import java.util.List;

import z5.t_2;

public class e_2 {

    /** The ordering of format values. */
    public static final Ordering<Integer> e = Ordering.natural();

    /** Selection parameters. */
    public static class d_2 {
    }

    /** A selectable track. */
    public static class h_2 {

        /** Makes the track infos of one track group. */
        public interface a_2 {
            List a(int rendererIndex, t_2 group, int[] formatSupport);
        }
    }

    /** A text track of a group, with its support and the preferred language. */
    public static class g_2 extends h_2 {
        public final int a;
        public final t_2 b;
        public final int c;
        public final d_2 d;
        public final int e;
        public final String f;

        public g_2(int rendererIndex, t_2 group, int trackIndex, d_2 parameters, int formatSupport,
                String selectedAudioLanguage) {
            this.a = rendererIndex;
            this.b = group;
            this.c = trackIndex;
            this.d = parameters;
            this.e = formatSupport;
            this.f = selectedAudioLanguage;
        }
    }

    /** A track ranked by a score. */
    public static class b implements Comparable<b> {
        public final int a;

        public b(int score) {
            this.a = score;
        }

        @Override
        public int compareTo(b other) {
            return Integer.compare(a, other.a);
        }
    }

    /** A track ranked by a score, compared through g. */
    public static class i_2 {
        public final int a;

        public i_2(int score) {
            this.a = score;
        }

        public static int g(i_2 first, i_2 second) {
            return Integer.compare(first.a, second.a);
        }
    }
}
