package app.course.ui;

import android.animation.Animator;

/**
 * Fade-in of the quiz result's main button: both buttons take taps once the fade begins, and the
 * result animation plays once the button is fully shown.
 */
public final class QuizResultAnimatorListener implements Animator.AnimatorListener {
    public final QuizResultFragment fragment;

    public QuizResultAnimatorListener(QuizResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (fragment.binding != null) {
            fragment.binding.primaryButton.setEnabled(true);
            fragment.binding.secondaryButton.setEnabled(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.binding != null && fragment.isAdded()) {
            fragment.binding.animationView.playAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
