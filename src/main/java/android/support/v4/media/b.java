/*
 * Static helpers that fetch int arrays from f0_2.d for fixed counts, map small int codes to names,
 * and build strings from mixed parts. They also log a warning and save a boolean preference. The
 * methods share no state and need no call order.
 */
package android.support.v4.media;

import android.util.Log;

import com.airbnb.lottie.f0_2;

import utils.AppPreferences;

public final class b {
    public static int[] a() {
        return f0_2.d(3);
    }

    public static int[] b() {
        return f0_2.d(2);
    }

    public static int[] c() {
        return f0_2.d(7);
    }

    /**
     * Only 1 and 2 are accepted, and each is returned unchanged; any other code reaches throw
     * null, which raises a NullPointerException.
     */
    public static int d(int resultCode) {
        if (resultCode != 1) {
            if (resultCode != 2) {
                throw null;
            }
            return 2;
        }
        return 1;
    }

    public static int e(String value, int outer, int inner) {
        // The sum and product use int arithmetic, so large hash codes wrap around instead of
        // failing; a null value throws NullPointerException.
        return (value.hashCode() + outer) * inner;
    }

    public static String f(int capacity, String prefix, long id, String suffix) {
        // capacity only sizes the builder and never appears in the text; for example (16, "id=",
        // 42L, ";") gives "id=42;".
        return new StringBuilder(capacity).append(prefix).append(id).append(suffix).toString();
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String h(StringBuilder stringBuilder, int id, String message) {
        stringBuilder.append(id);
        stringBuilder.append(message);
        return stringBuilder.toString();
    }

    public static StringBuilder i(String first, int id, String second, int position, String third) {
        return new StringBuilder()
                .append(first)
                .append(id)
                .append(second)
                .append(position)
                .append(third);
    }

    public static void j(int line, String message, int column, String detail) {
        // The first int only sets the builder's capacity, so the logged text is message followed
        // by column, and detail is the log tag.
        Log.w(detail,
                new StringBuilder(line)
                        .append(message)
                        .append(column)
                        .toString());
    }

    public static void k(String key, boolean value) {
        AppPreferences
                .getPreferences()
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static String l(int type) {
        if (type == 1) {
            return "PRE_COMP";
        }
        if (type == 2) {
            return "SOLID";
        }
        if (type == 3) {
            return "IMAGE";
        }
        if (type == 4) {
            return "NULL";
        }
        if (type == 5) {
            return "SHAPE";
        }
        if (type == 6) {
            return "TEXT";
        }
        // Code 7 gives "UNKNOWN", while any code outside 1 to 7, such as 0 or 8, gives the string
        // "null", not a null reference.
        if (type != 7) {
            return "null";
        }
        return "UNKNOWN";
    }

    public static String m(int code) {
        if (code == 1) {
            return "OK";
        }
        if (code == 2) {
            return "BAD_CONFIG";
        }
        // Code 3 gives "AUTH_ERROR", and every code other than 1, 2 or 3 gives the string "null".
        if (code != 3) {
            return "null";
        }
        return "AUTH_ERROR";
    }
}
