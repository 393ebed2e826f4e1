package app.course.ui;

import android.content.DialogInterface;

import com.torlania.java.modules.course.QuizActivity;

public final class QuizDialogClickListener implements DialogInterface.OnClickListener {
    public final QuizActivity activity;

    public QuizDialogClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Positive finishes with result false, negative only closes the dialog, and other values
        // do nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finishWithResult(false);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
        }
    }
}
