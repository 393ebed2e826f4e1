package helper;

import android.app.Activity;

import session.SessionHelper;

/**
 * Prepares a screen for a purchase session; see {@link SessionHelper}.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Same as {@link SessionHelper#init(Activity)}. */
    public static void prepare(Activity activity) {
        SessionHelper.init(activity);
    }
}
