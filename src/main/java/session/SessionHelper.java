package session;

import android.app.Activity;
import android.util.Log;

/**
 * Marks the start of a purchase session on a screen, just before it connects to the store; the
 * start is written to the log with the screen's name.
 */
public final class SessionHelper {

    public static final String TAG = "SessionHelper";

    private SessionHelper() {
    }

    public static void init(Activity activity) {
        Log.i(TAG, "purchase session started on " + activity.getClass().getSimpleName());
    }

    /** Same as {@link #init(Activity)}. */
    public static void update(Activity activity) {
        init(activity);
    }
}
