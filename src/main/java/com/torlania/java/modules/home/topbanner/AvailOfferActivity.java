/*
 * Shows the running offer from ExtraProData and lets the user take it. initData reads the offer
 * once into offer and closes the screen when there is none; otherwise it fills the title, message,
 * button text and promo code. Avail hands that promo code to openProScreen with the source
 * "TopBanner", then ends this screen.
 */
package com.torlania.java.modules.home.topbanner;

import ab.java.programming.R;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.Offer;

import base.BaseActivity;

import databinding.ActivityAvailOfferBinding;

import ui.listeners.NavigationClickListener;

/**
 * The offer behind the home screen's top banner (ExtraProData's running offer): its banner title,
 * message and promo code. Avail opens the pro screen with the promo code; close
 * (NavigationClickListener 10) leaves. Without a running offer the screen closes at once.
 */
public class AvailOfferActivity extends BaseActivity {

    public ActivityAvailOfferBinding binding;
    public Offer offer;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avail_offer);
    }

    @Override
    public void initViews() {
        binding.ivClose.setOnClickListener(new NavigationClickListener(this, 10));
        binding.btnAvail.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Kept in a field so onClick passes the same offer's promo code.
        offer = ExtraProData.getInstance().getOffer();
        if (offer == null) {
            finish();
            return;
        }
        // The title stays null when the offer has no home section or no pro button.
        String title = null;
        if (offer.getHome() != null && offer.getHome().getProButton() != null) {
            title = offer.getHome().getProButton().getTitle();
        }
        // TextUtils.isEmpty covers both null and "", so either falls back to the hi_buddy string.
        binding.tvTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.hi_buddy) : title);
        if (offer.getDiscountTrigger() != null) {
            binding.tvMessage.setText(offer.getDiscountTrigger().getMessage());
            // An empty or missing button text keeps the layout's own label.
            if (!TextUtils.isEmpty(offer.getDiscountTrigger().getButtonText())) {
                binding.btnAvail.setText(offer.getDiscountTrigger().getButtonText());
            }
        }
        binding.tvCode.setText(offer.getPromocode());
        // An offer without a promo code hides the code view instead of showing a blank.
        binding.tvCode.setVisibility(TextUtils.isEmpty(offer.getPromocode()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.btnAvail) {
            // A null offer passes a null promo code.
            openProScreen("TopBanner", null, "Offer", offer != null ? offer.getPromocode() : null);
            finish();
        }
    }
}
