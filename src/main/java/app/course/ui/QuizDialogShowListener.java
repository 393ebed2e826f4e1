package app.course.ui;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.modules.course.QuizActivity;

import java.util.Objects;

public final class QuizDialogShowListener implements DialogInterface.OnShowListener {
    public final QuizActivity activity;
    public final LottieAnimationView animationView;

    public QuizDialogShowListener(QuizActivity activity, LottieAnimationView animationView) {
        this.activity = activity;
        this.animationView = animationView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        QuizActivity quizActivity = activity;
        LottieAnimationView lottieAnimationView = animationView;
        int defaultValue = QuizActivity.DEFAULT_VALUE;
        // Fails fast with NullPointerException before touching the animation view.
        Objects.requireNonNull(quizActivity);
        // The animation view is optional. The blur is enabled either way.
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
        quizActivity.binding.blurView.setBlurEnabled(true);
    }
}
