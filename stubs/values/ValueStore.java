/* Stand-in for a config value store of a bundled library (probably Firebase remote config), under the name
   the merged dispatcher androidx.room.f_2 gives it. Only the member it names; no app path reaches it. */
package values;

import java.util.regex.Pattern;

public final class ValueStore {

    /** The form of a key. */
    public static final Pattern KEY_PATTERN = Pattern.compile("[A-Za-z0-9_.]+");

    private ValueStore() {
    }
}
