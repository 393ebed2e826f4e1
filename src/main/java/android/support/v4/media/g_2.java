/*
 * Small static helpers that measure a string, build a one-entry Bundle, record a value before
 * resolving a result, join text and swap lists in a map; none of them keeps state.
 */
package android.support.v4.media;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import results.ResultSupplier;

import metadata.MetadataSink;

public final class g_2 {
    public static int a(String value, int extra) {
        // String.valueOf turns null into "null", so a null value counts as 4; "abc" with extra 2
        // gives 5.
        return String.valueOf(value).length() + extra;
    }

    public static Bundle b(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Object c(Long timestamp, MetadataSink metadataSink, String key, ResultSupplier resultSupplier) {
        // The key and timestamp are recorded before the supplier is resolved, so the record is
        // made even if resolve() then throws.
        metadataSink.record(key, timestamp);
        return resultSupplier.resolve();
    }

    public static String d(int capacity, String text, int number) {
        return new StringBuilder(capacity)
                .append(text)
                .append(number)
                .toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static ArrayList f(ArrayList currentList, String item, int key, HashMap map, ArrayList newList, int capacity) {
        // currentList gets item, newList is stored under the boxed key and replaces any earlier
        // entry, and a new empty list is returned; a negative capacity throws
        // IllegalArgumentException.
        currentList.add(item);
        map.put(key, newList);
        return new ArrayList(capacity);
    }
}
