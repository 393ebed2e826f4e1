package callbacks;

import android.app.Activity;

/**
 * Carries the app-level prompts a screen can show (the app-update prompt) to that screen's
 * {@link Listener}. A prompt for a screen that is already closing is dropped.
 */
public class AppCallbacks {

    /** A screen that can show the app-level prompts. */
    public interface Listener {
        /**
         * Shows the app-update prompt: true when this version is too old to go on, false when an
         * update is only recommended.
         */
        void showUpdateDialog(boolean tooOld);
    }

    public final Listener listener;

    public AppCallbacks(Listener listener) {
        this.listener = listener;
    }

    /** An update is due: tooOld when this version is no longer supported. */
    public void onUpdateAvailable(boolean tooOld) {
        if (listener == null) {
            return;
        }
        if (listener instanceof Activity
                && (((Activity) listener).isFinishing() || ((Activity) listener).isDestroyed())) {
            return;
        }
        listener.showUpdateDialog(tooOld);
    }
}
