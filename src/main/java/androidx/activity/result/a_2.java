package androidx.activity.result;

import utils.AppPreferences;

/** Static helpers shared by several screens. */
public final class a_2 {

    /**
     * Stores a long preference, e.g. "promo.expiretime" (when the user's pro access ends, epoch
     * milliseconds). apply() updates the preferences at once and writes them to disk later.
     */
    public static void g(String key, long value) {
        AppPreferences.getPreferences().edit().putLong(key, value).apply();
    }
}
