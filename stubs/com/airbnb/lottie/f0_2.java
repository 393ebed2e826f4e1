/* Stand-in for an R8-generated enum helper that the shrinker placed in Lottie's package
   (com.airbnb.lottie; obfuscated name kept; not Lottie's API). The merged dispatchers
   android.support.v4.media.b and d_2 and the app's QuizFragment use it: enums kept as ints numbered from
   1, d(n) lists an enum's n values and c(value) gives a value's ordinal. */
package com.airbnb.lottie;

public final class f0_2 {

    private f0_2() {
    }

    /** The values 1..count of an enum with count constants. */
    public static int[] d(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal (from 0) of an enum value numbered from 1; 0 stands for null and throws. */
    public static int c(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
