package app.course.ui;

import android.content.DialogInterface;

import com.torlania.java.modules.course.QuizActivity;

import java.util.Objects;

public final class QuizDialogClickListener implements DialogInterface.OnClickListener {
    public final QuizActivity activity;

    public QuizDialogClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        QuizActivity quizActivity = activity;
        int defaultValue = QuizActivity.DEFAULT_VALUE;
        Objects.requireNonNull(quizActivity);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Positive finishes
        // with result false, negative only closes the dialog, and other values do nothing.
        if (which == -1) {
            quizActivity.finishWithResult(false);
        } else if (which == -2) {
            dialogInterface.dismiss();
        }
    }
}
