/*
 * When the quiz dialog is shown, plays its Lottie animation if one was given and turns on the blur
 * view in QuizActivity behind it.
 */
package app.course.ui;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.modules.course.QuizActivity;

public final class QuizDialogShowListener implements DialogInterface.OnShowListener {
    public final QuizActivity activity;
    public final LottieAnimationView animationView;

    public QuizDialogShowListener(QuizActivity activity, LottieAnimationView animationView) {
        this.activity = activity;
        this.animationView = animationView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // A null animation view is allowed and simply skipped; the blur is enabled in either case.
        if (animationView != null) {
            animationView.playAnimation();
        }
        activity.binding.blurView.setBlurEnabled(true);
    }
}
