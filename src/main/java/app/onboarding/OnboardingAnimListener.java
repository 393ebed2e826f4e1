/*
 * Ties Google sign-in to the last page's animation. When it starts, the activity shows a
 * processing state unless the session was already checked. When it ends, the continue button
 * returns and, if no login is pending and no check has run yet, sign-in starts.
 */
package app.onboarding;

import android.animation.Animator;

import com.torlania.java.modules.onboarding.OnBoardingActivity;

public class OnboardingAnimListener implements Animator.AnimatorListener {

    public final OnBoardingActivity activity;

    public OnboardingAnimListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (!activity.sessionChecked) {
            activity.showProcessing();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.showContinueButton();
        if (!activity.pendingLogin && !activity.sessionChecked) {
            // Set before startGoogleSignIn, so a later animation end does not prompt again. This
            // includes the new listener that OnboardingPageListener adds on each visit to page 4.
            activity.sessionChecked = true;
            activity.startGoogleSignIn();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
