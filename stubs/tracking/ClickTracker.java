/* Stand-in for the Facebook SDK's suggested-events click listener, under the name the merged dispatcher
   androidx.room.j_2 gives it; the Facebook stand-in has no such class. Only the members it names; no app
   path reaches them. */
package tracking;

import android.view.View;

public class ClickTracker {

    public static final Companion Companion = new Companion();

    /** The Kotlin companion. */
    public static final class Companion {
        private Companion() {
        }

        /** Would watch the view's clicks for suggested events; the stand-in sends no events. */
        public void attach(View view, View rootView, String activityName) {
        }
    }
}
