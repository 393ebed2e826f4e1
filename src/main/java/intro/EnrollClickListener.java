package intro;

import ab.java.programming.R;

import android.view.View;

import com.torlania.java.modules.onboarding.CourseTypeActivity;

import utils.DialogUtils;

/**
 * Retry of the no-internet alert shown when a path was picked offline. Back online, the language
 * is enrolled and its download sheet shown, as the first tap would have done; still offline, the
 * alert comes again.
 */
public final class EnrollClickListener implements View.OnClickListener {
    public final CourseTypeActivity activity;
    public final int languageId;
    public final String name;
    public final int pathType;

    public EnrollClickListener(CourseTypeActivity activity, int languageId, String name, int pathType) {
        this.activity = activity;
        this.languageId = languageId;
        this.name = name;
        this.pathType = pathType;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isFinishing()) {
            return;
        }
        if (DialogUtils.isNetworkAvailable(activity)) {
            activity.enrollCourse(languageId, name, pathType);
            activity.showDescriptionDialog(languageId, name);
        } else {
            DialogUtils.showAlert(activity, activity.getString(R.string.err_no_internet), true,
                    new EnrollClickListener(activity, languageId, name, pathType));
        }
    }
}
