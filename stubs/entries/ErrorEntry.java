/* Stand-in for an unidentified bundled library's error entry, under the name the merged dispatcher
   android.support.v4.media.e_2 gives it. It holds its values; no app path reaches it. */
package entries;

public final class ErrorEntry {
    public final int id;
    public final String label;
    public final String code;

    public ErrorEntry(int id, String label, String code) {
        this.id = id;
        this.label = label;
        this.code = code;
    }
}
