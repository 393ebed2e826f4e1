/*
 * Plays a loaded Lottie composition on one of several screens, chosen by the type code given at
 * construction. It is the success counterpart of LottieErrorListener and uses the same codes and
 * targets.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.home.SpecialDiscountActivity;
import com.torlania.java.modules.pro.LifetimeIntroActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;

public final class LottieResultListener implements LottieListener {
    /**
     * Code 0 plays on SpecialDiscountActivity's ivBackground, and codes 1 and 2 play on the
     * animationView of LifetimeIntroActivity and ProOffer1Activity. Any other value treats target
     * itself as the LottieAnimationView.
     */
    public final int type;
    public final Object target;

    public LottieResultListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (type) {
            case 0: {
                SpecialDiscountActivity activity = (SpecialDiscountActivity) this.target;
                // result is the loaded composition. It is set on the view before playAnimation is called on
                // that same view.
                LottieComposition composition = (LottieComposition) result;
                activity.binding.ivBackground.setComposition(composition);
                LottieAnimationView animationView = activity.binding.ivBackground;
                animationView.setRepeatCount(animationView.getRepeatCount());
                activity.binding.ivBackground.playAnimation();
                break;
            }
            case 1: {
                LifetimeIntroActivity activity = (LifetimeIntroActivity) this.target;
                LottieComposition composition = (LottieComposition) result;
                activity.binding.animationView.setComposition(composition);
                LottieAnimationView animationView = activity.binding.animationView;
                animationView.setRepeatCount(animationView.getRepeatCount());
                activity.binding.animationView.playAnimation();
                break;
            }
            case 2: {
                ProOffer1Activity activity = (ProOffer1Activity) this.target;
                LottieComposition composition = (LottieComposition) result;
                activity.binding.animationView.setComposition(composition);
                LottieAnimationView animationView = activity.binding.animationView;
                animationView.setRepeatCount(animationView.getRepeatCount());
                activity.binding.animationView.playAnimation();
                break;
            }
            default: {
                // For the default code the target is the view itself, so no activity binding is
                // involved and the listener can serve any single animation view.
                LottieAnimationView animationView = (LottieAnimationView) this.target;
                animationView.setComposition((LottieComposition) result);
                animationView.setRepeatCount(animationView.getRepeatCount());
                animationView.playAnimation();
                break;
            }
        }
    }
}
