/* Stand-in for the Facebook SDK's suggested-events view observer, under the name the merged dispatcher
   androidx.room.j_2 gives it; the Facebook stand-in has no such class. Only the members it names; no app
   path reaches them. */
package tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityScanner {

    /** The observed activity. */
    public final WeakReference<Activity> activityRef;

    public ActivityScanner(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
