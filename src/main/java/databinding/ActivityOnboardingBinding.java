/*
 * Gathers the views of the onboarding screen by id at construction and exposes them as final
 * fields. The binding holds no variables or listeners, so the screen itself drives paging, the
 * animations, the indicator and the progress layer. Seven animation views sit beside the pager.
 * They are named for page indexes 0 to 4, with an extra overlay for page 1 and an end animation
 * for page 2.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.custom.view.PageIndicatorView;

/**
 * Binding of layout activity_onboarding (OnBoardingActivity): the page background and animations,
 * the pager, the last page's block, the page dots, the action button with its progress, and the
 * dimming progress layer.
 */
public class ActivityOnboardingBinding extends ViewDataBinding {

    public final ImageView imageBackground;
    public final LottieAnimationView animationPage0;
    public final LottieAnimationView animationPage1;
    public final LottieAnimationView animationPage1Overlay;
    public final LottieAnimationView animationPage2;
    public final LottieAnimationView animationPage2End;
    public final LottieAnimationView animationPage3;
    public final LottieAnimationView animationPage4;
    /**
     * Nothing in this binding listens to the pager, so any page-change callback must be registered
     * by the screen.
     */
    public final ViewPager2 viewPager;
    public final LinearLayout layoutLastPage;
    public final PageIndicatorView pageIndicator;
    public final Button buttonAction;
    public final ProgressBar progressContinue;
    public final FrameLayout layoutProgress;

    /**
     * Looks up all fourteen views from the one root, in the order the fields are declared. An id
     * missing from the layout leaves its field null instead of raising an error.
     */
    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageBackground = root.findViewById(R.id.imageBackground);
        animationPage0 = root.findViewById(R.id.animationPage0);
        animationPage1 = root.findViewById(R.id.animationPage1);
        animationPage1Overlay = root.findViewById(R.id.animationPage1Overlay);
        animationPage2 = root.findViewById(R.id.animationPage2);
        animationPage2End = root.findViewById(R.id.animationPage2End);
        animationPage3 = root.findViewById(R.id.animationPage3);
        animationPage4 = root.findViewById(R.id.animationPage4);
        viewPager = root.findViewById(R.id.viewPager);
        layoutLastPage = root.findViewById(R.id.layoutLastPage);
        pageIndicator = root.findViewById(R.id.pageIndicator);
        buttonAction = root.findViewById(R.id.buttonAction);
        progressContinue = root.findViewById(R.id.progressContinue);
        layoutProgress = root.findViewById(R.id.layoutProgress);
    }
}
