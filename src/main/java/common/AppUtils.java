package common;

import utils.AppPreferences;

/**
 * App-wide rules that combine several stored flags.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The discount screen is skipped for pro users and once it has been shown. */
    public static boolean shouldSkipDiscount() {
        return AppPreferences.isProUser() || AppPreferences.isDiscountShown();
    }
}
