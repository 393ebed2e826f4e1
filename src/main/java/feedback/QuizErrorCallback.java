package feedback;

import ab.java.programming.R;

import android.view.View;

import com.torlania.java.modules.getstarted.GetStartedActivity;

import app.course.ui.QuizFragment;
import utils.DialogUtils;

/**
 * One click handler shared by the quiz and the course landing page. The action picks how the owner
 * is cast, so each constructor pair must be one of the cases below, or the click throws
 * ClassCastException.
 */
public final class QuizErrorCallback implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public QuizErrorCallback(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 4: {
                // "Continue" on the sheet shown for a question type the quiz cannot display: the
                // question is skipped.
                QuizFragment fragment = (QuizFragment) owner;
                if (fragment.questions != null) {
                    fragment.showNextQuestion();
                }
                return;
            }
            case 6: {
                // Enroll on the course landing page: queues the language download and shows its
                // progress sheet, which opens the course when the download ends. Offline, the
                // no-internet message offers to try again.
                GetStartedActivity activity = (GetStartedActivity) owner;
                if (DialogUtils.isNetworkAvailable(activity)) {
                    activity.enqueueLanguageSync();
                    activity.showEnrollDialog();
                } else {
                    DialogUtils.showDialog(activity, activity.getString(R.string.err_no_internet), true,
                            new QuizErrorCallback(activity, 6));
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + action);
        }
    }
}
