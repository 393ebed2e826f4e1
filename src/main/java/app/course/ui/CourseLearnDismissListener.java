/*
 * When a dialog over CourseLearnActivity is dismissed, turns off the overlay blur. If
 * finishOnDismiss was true, it also finishes the activity.
 */
package app.course.ui;

import android.content.DialogInterface;

import com.torlania.java.modules.course.CourseLearnActivity;

public final class CourseLearnDismissListener implements DialogInterface.OnDismissListener {
    public final CourseLearnActivity activity;
    public final boolean finishOnDismiss;

    public CourseLearnDismissListener(CourseLearnActivity activity, boolean finishOnDismiss) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The blur is cleared first, so it is off in both cases.
        activity.binding.overlayView.setBlurEnabled(false);
        if(finishOnDismiss)
            activity.finish();
    }
}
