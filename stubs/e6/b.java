/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the cue entry the merged dispatcher
   app.sorting.SortComparator orders by priority. Only that field; no app path reaches it. */
package e6;

public final class b {

    private b() {
    }

    /** A cue with its priority. */
    public static final class a_2 {
        public final int b;

        public a_2(int priority) {
            this.b = priority;
        }
    }
}
