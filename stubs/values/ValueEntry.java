/* Stand-in for a config value of a bundled library (probably Firebase remote config), under the name the
   merged dispatcher androidx.room.f_2 gives it. It holds its value; no app path reaches it. */
package values;

public final class ValueEntry {
    public final String value;

    public ValueEntry(String value) {
        this.value = value;
    }
}
