/* Stand-in for the Facebook SDK's app-events root-view helper, under the name the merged dispatcher
   androidx.room.j_2 gives it; the Facebook stand-in has no such class. No app path reaches it. */
package ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** The activity's window content root, or null. */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
