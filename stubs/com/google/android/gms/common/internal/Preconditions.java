/* Stand-in for Google Play services' Preconditions (com.google.android.gms.common.internal): argument
   checks. */
package com.google.android.gms.common.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {

    private Preconditions() {
    }

    /** Returns the string; throws IllegalArgumentException if it is null or empty. */
    @NonNull
    public static String checkNotEmpty(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** Throws IllegalArgumentException with the message if the expression is false. */
    public static void checkArgument(boolean expression, @NonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
