package app.offer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlania.java.modules.pro.ProBannerFragment;

/**
 * Joins the two parts of the fourth banner's animation: once the first part (proDelta1) has
 * played through, it is hidden and the second part (proDelta2) loops in its place.
 */
public class ProBannerSecondAnimationListener extends AnimatorListenerAdapter {
    public final ProBannerFragment fragment;

    public ProBannerSecondAnimationListener(ProBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (fragment.binding == null || !fragment.isAdded()) {
            return;
        }
        fragment.hideAnimation(fragment.binding.proDelta1);
        fragment.showAnimation(fragment.binding.proDelta2);
    }
}
