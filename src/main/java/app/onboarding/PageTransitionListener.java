/*
 * When page 2's animation ends, hides every page animation and shows only animationPage2End. The
 * start, cancel and repeat callbacks do nothing.
 */
package app.onboarding;

import android.animation.Animator;

import com.torlania.java.modules.onboarding.OnBoardingActivity;

public class PageTransitionListener implements Animator.AnimatorListener {

    public final OnBoardingActivity activity;

    public PageTransitionListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Hides all five page animations rather than only animationPage2, so animationPage2End is
        // the only one left visible.
        activity.hideAnimation(activity.binding.animationPage0);

        activity.hideAnimation(activity.binding.animationPage1);

        activity.hideAnimation(activity.binding.animationPage2);

        activity.showAnimation(activity.binding.animationPage2End);

        activity.hideAnimation(activity.binding.animationPage3);

        activity.hideAnimation(activity.binding.animationPage4);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
