/*
 * Receives a loaded Lottie result for SpecialDiscountActivity and starts it playing on the
 * discount view.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.home.SpecialDiscountActivity;

/**
 * Puts the loaded offer composition on ivDiscount. DiscountErrorListener handles failure for
 * the same view.
 */
public final class DiscountResultListener implements LottieListener {
    public final SpecialDiscountActivity activity;

    @Override
    public final void onResult(Object result) {
        // The result must be a LottieComposition, and any other object fails this cast. It is
        // attached before playAnimation so that playback uses the newly loaded animation.
        LottieComposition composition = (LottieComposition) result;
        activity.binding.ivDiscount.setComposition(composition);
        LottieAnimationView animationView = activity.binding.ivDiscount;
        animationView.setRepeatCount(animationView.getRepeatCount());
        activity.binding.ivDiscount.playAnimation();
    }

    public DiscountResultListener(SpecialDiscountActivity activity) {
        this.activity = activity;
    }
}
