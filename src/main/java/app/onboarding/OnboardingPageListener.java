/*
 * Keeps the onboarding activity's shared views in step with the selected pager page. For pages 1
 * to 4 it sets the indicator, background image and button text, and it shows that page's animation
 * while hiding the others through showAnimation and hideAnimation. Page 0 delegates to
 * resetAnimations. Pages 2 and 4 also attach animator listeners that swap in animationPage2End or
 * drive sign-in.
 */
package app.onboarding;

import ab.java.programming.R;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlania.java.modules.onboarding.OnBoardingActivity;

public class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {

    public final OnBoardingActivity activity;

    public OnboardingPageListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 4 change nothing.
        switch (position) {
            case 0:
                activity.resetAnimations();
                break;
            case 1:
                // The indicator is made visible only here. Its selected index is the position
                // minus one, so page 1 selects 0 and page 4 selects 3.
                activity.binding.pageIndicator.setVisibility(View.VISIBLE);
                activity.binding.pageIndicator.setSelected(0);

                activity.binding.imageBackground.setImageResource(R.drawable.bg_onboarding2);

                activity.showAnimation(activity.binding.animationPage1Overlay);

                activity.hideAnimation(activity.binding.animationPage0);

                activity.showAnimation(activity.binding.animationPage1);

                activity.hideAnimation(activity.binding.animationPage2);
                activity.hideAnimation(activity.binding.animationPage2End);
                activity.hideAnimation(activity.binding.animationPage3);
                activity.hideAnimation(activity.binding.animationPage4);
                break;
            case 2:
                activity.binding.buttonAction.setText(R.string.action_next);
                activity.binding.pageIndicator.setSelected(1);

                activity.binding.imageBackground.setImageResource(R.drawable.bg_onboarding3);

                activity.hideAnimation(activity.binding.animationPage0);

                activity.hideAnimation(activity.binding.animationPage1);

                activity.showAnimation(activity.binding.animationPage2);
                activity.hideAnimation(activity.binding.animationPage2End);
                activity.hideAnimation(activity.binding.animationPage3);
                activity.hideAnimation(activity.binding.animationPage4);
                // Each visit to page 2 adds one more listener. When this animation ends, the
                // listener replaces it with animationPage2End.
                activity.binding.animationPage2.addAnimatorListener(new PageTransitionListener(activity));
                break;
            case 3:
                // Hides the layout that page 4 shows, so swiping back from page 4 removes it.
                activity.binding.layoutLastPage.setVisibility(View.GONE);
                // Until remote config has been fetched the last page is always offered
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                // A failed fetch, or none yet, shows the last page. Any other status reads the
                // remote flag.
                boolean showLastPage = FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() != FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE && FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() != FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
                        ? remoteConfig.getBoolean("is_show_last_onboarding") : true;
                // For example, a successful fetch with is_show_last_onboarding false gives
                // get_started, while a failed fetch gives action_next.
                activity.binding.buttonAction.setText(showLastPage ? R.string.action_next : R.string.get_started);
                activity.binding.pageIndicator.setSelected(2);

                activity.binding.imageBackground.setImageResource(R.drawable.bg_onboarding4);

                activity.hideAnimation(activity.binding.animationPage0);

                activity.hideAnimation(activity.binding.animationPage1);

                activity.hideAnimation(activity.binding.animationPage2);
                activity.hideAnimation(activity.binding.animationPage2End);

                activity.showAnimation(activity.binding.animationPage3);

                activity.hideAnimation(activity.binding.animationPage4);
                activity.showContinueButton();
                break;
            case 4:
                activity.binding.layoutLastPage.setVisibility(View.VISIBLE);
                // Set by GoogleSignInListener after a successful sign-in, which switches the label
                // to the pro-access wording.
                if (activity.pendingLogin) {
                    activity.binding.buttonAction.setText(R.string.continue_pro_access);
                } else {
                    activity.binding.buttonAction.setText(R.string.signup_n_continue);
                }
                activity.binding.pageIndicator.setSelected(3);

                activity.binding.imageBackground.setImageResource(R.drawable.bg_onboarding5);

                activity.hideAnimation(activity.binding.animationPage0);

                activity.hideAnimation(activity.binding.animationPage1);

                activity.hideAnimation(activity.binding.animationPage2);
                activity.hideAnimation(activity.binding.animationPage2End);
                activity.hideAnimation(activity.binding.animationPage3);

                activity.showAnimation(activity.binding.animationPage4);
                // OnboardingAnimListener shows processing when this animation starts and may start
                // sign-in when it ends.
                activity.binding.animationPage4.addAnimatorListener(new OnboardingAnimListener(activity));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
