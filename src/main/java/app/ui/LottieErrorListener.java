/*
 * Handles a failed Lottie load for several screens. It picks the screen by the type code given at
 * construction and puts a static image in place of the animation; the failure object is ignored.
 */
package app.ui;

import ab.java.programming.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.home.SpecialDiscountActivity;
import com.torlania.java.modules.pro.LifetimeIntroActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;

import utils.GradientUtils;

public final class LottieErrorListener implements LottieListener {
    /**
     * Codes 0, 1 and 2 require target to be a SpecialDiscountActivity, a LifetimeIntroActivity and
     * a ProOffer1Activity. Any other value requires a LottieAnimationView, and a mismatch fails
     * with a ClassCastException in onResult.
     */
    public final int type;
    public final Object target;

    public LottieErrorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (type) {
            case 0: {
                SpecialDiscountActivity activity = (SpecialDiscountActivity) this.target;
                // Instead of an image, the background becomes a gradient between the offer's
                // discount-trigger top and bottom colors, read through extraProData when the
                // failure arrives.
                activity.binding.ivBackground.setImageDrawable(GradientUtils.createGradientDrawable(
                        activity.extraProData.getOffer().getDiscountTrigger().getTopColor(),
                        activity.extraProData.getOffer().getDiscountTrigger().getBottomColor()
                ));
                break;
            }

            case 1: {
                LifetimeIntroActivity activity = (LifetimeIntroActivity) this.target;
                activity.binding.animationView.setImageResource(R.drawable.ic_lifetime_offer_play);
                break;
            }

            case 2: {
                ProOffer1Activity activity = (ProOffer1Activity) this.target;
                activity.binding.animationView.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                break;
            }

            default: {
                LottieAnimationView animationView = (LottieAnimationView) this.target;
                animationView.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                break;
            }
        }
    }
}
