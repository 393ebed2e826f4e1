package app.offer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlania.java.modules.pro.ProBannerFragment;

/**
 * Joins the two parts of the third banner's animation: once the first part (proGamma1) has
 * played through, it is hidden and the second part (proGamma2) loops in its place.
 */
public class ProBannerFirstAnimationListener extends AnimatorListenerAdapter {
    public final ProBannerFragment fragment;

    public ProBannerFirstAnimationListener(ProBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Only a visible fragment switches parts; a repeat after the view is gone is ignored.
        if (fragment.binding == null || !fragment.isAdded()) {
            return;
        }
        fragment.hideAnimation(fragment.binding.proGamma1);
        fragment.showAnimation(fragment.binding.proGamma2);
    }
}
