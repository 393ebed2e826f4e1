package arrays;

import java.util.List;

/**
 * Array conversions.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** The list's values as an int array, in order; null entries become 0. */
    public static int[] toIntArray(List<Integer> values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            Integer value = values.get(i);
            result[i] = value == null ? 0 : value;
        }
        return result;
    }
}
