/*
 * Handles a failed Lottie load for the special-discount image by putting a fixed placeholder
 * drawable on ivDiscount; the failure object passed in is ignored.
 */
package app.ui;

import ab.java.programming.R;

import com.airbnb.lottie.LottieListener;
import com.torlania.java.modules.home.SpecialDiscountActivity;

public final class DiscountErrorListener implements LottieListener {
    public final SpecialDiscountActivity activity;

    @Override
    public final void onResult(Object result) {
        activity.binding.ivDiscount.setImageResource(R.drawable.ic_splecial_discount_placeholder);
    }

    public DiscountErrorListener(SpecialDiscountActivity activity) {
        this.activity = activity;
    }
}
