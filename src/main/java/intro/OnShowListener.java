package intro;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

/**
 * When an intro-course result sheet shows: its animation plays (if the sheet has one) and the
 * lesson behind it is blurred. The sheet's buttons turn the blur off again.
 */
public final class OnShowListener implements DialogInterface.OnShowListener {
    public final IntroCourseActivity activity;
    public final LottieAnimationView animationView;

    public OnShowListener(IntroCourseActivity activity, LottieAnimationView animationView) {
        this.activity = activity;
        this.animationView = animationView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (animationView != null) {
            animationView.playAnimation();
        }
        activity.binding.blurView.setBlurEnabled(true);
    }
}
