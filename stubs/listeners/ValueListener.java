/* Stand-in for a config value listener of a bundled library (probably Firebase remote config), under the
   name the merged dispatcher androidx.room.f_2 gives it. No app path reaches it. */
package listeners;

import values.ValueEntry;

public interface ValueListener {
    void onValue(String key, ValueEntry entry);
}
