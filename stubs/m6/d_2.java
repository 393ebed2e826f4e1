/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the entry the merged dispatcher
   app.sorting.SortComparator orders by its long value. Only that field; no app path reaches it. */
package m6;

public final class d_2 {
    public final long b;

    public d_2(long value) {
        this.b = value;
    }
}
