/*
 * Turns on the quiz intro fragment's primary and secondary buttons as soon as the watched
 * animation starts; the end, cancel and repeat callbacks do nothing.
 */
package app.course.ui;

import android.animation.Animator;

/**
 * Fade-in of the quiz intro's start button: both buttons take taps once the fade begins.
 */
public final class InitQuizAnimatorListener implements Animator.AnimatorListener {
    public final InitQuizFragment fragment;

    public InitQuizAnimatorListener(InitQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Without a binding the fragment has no view, so a start arriving then changes nothing.
        if (fragment.binding != null) {
            fragment.binding.primaryButton.setEnabled(true);
            fragment.binding.secondaryButton.setEnabled(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
