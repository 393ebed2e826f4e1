package app.offer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.modules.pro.ProActivityV2;

/**
 * Ends the pro screen's intro animation after one full play: the looping animation is stopped
 * at its first repeat, and once it has stopped its container is hidden again, the view goes back
 * to no layer, and this listener removes itself.
 */
public class ProActivityAnimatorListener extends AnimatorListenerAdapter {
    public final ProActivityV2 activity;
    public final LottieAnimationView animationView;

    public ProActivityAnimatorListener(ProActivityV2 activity, LottieAnimationView animationView) {
        this.activity = activity;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        animationView.cancelAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        finishIntro();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        finishIntro();
    }

    public final void finishIntro() {
        animationView.removeAnimatorListener(this);
        animationView.setLayerType(View.LAYER_TYPE_NONE, null);
        if (activity.binding != null && !activity.isFinishing()) {
            activity.binding.initialAnimate.setVisibility(View.GONE);
        }
    }
}
