/* Stand-in for com.mod.dlg: a dialog helper that is neither the app's nor a known library's (it looks
   added to the app from outside). CourseLearnActivity calls Show(Activity) on every resume; this shows
   nothing. */
package com.mod;

import android.app.Activity;

public final class dlg {

    private dlg() {
    }

    /** Shows nothing. */
    public static void Show(Activity activity) {
    }
}
