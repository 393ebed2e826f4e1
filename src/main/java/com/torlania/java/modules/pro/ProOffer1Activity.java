/*
 * ProOffer1Activity keeps the offer it read in initData so onClick can pass its promo code when
 * the user claims. initViews wires the buttons and hides the blur, and initData fills the texts
 * and picks the animation or the placeholder. Both the close button and back press lead to
 * showExitSheet. The blur is turned on by DialogShowListener when the sheet shows and off by the
 * sheet's dismiss listener, so it always follows the sheet.
 */
package com.torlania.java.modules.pro;

import ab.java.programming.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.response.billing.DiscountTrigger;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.Offer;

import app.course.ui.DialogShowListener;
import app.ui.LottieErrorListener;
import app.ui.LottieResultListener;

import base.BaseActivity;

import databinding.ActivityProOffer1Binding;

import utils.DialogUtils;

/**
 * Shows the running pro offer (ExtraProData's offer and its discount trigger): its animation, top
 * text, message and promo code. Claiming opens the pro screen with the promo code; closing asks
 * first in an exit sheet, with the offer blurred behind it (DialogShowListener 1). Without a
 * running offer there is nothing to show and the screen closes.
 */
public class ProOffer1Activity extends BaseActivity {

    public ActivityProOffer1Binding binding;
    /**
     * Null until initData; onClick checks for null before reading the promo code.
     */
    public Offer offer;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_offer1);
    }

    @Override
    public void initViews() {
        binding.ivClose.setOnClickListener(this);
        binding.btnOffer.setOnClickListener(this);
        binding.blurView.setupWith((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        binding.blurView.setOverlayColor(ContextCompat.getColor(this, R.color.colorBlackTrans));
        // The blur starts hidden and only appears while the exit sheet shows.
        setBlurEnabled(false);
    }

    @Override
    public void initData() {
        offer = ExtraProData.getInstance().getOffer();
        if (offer == null) {
            finish();
            return;
        }
        DiscountTrigger trigger = offer.getDiscountTrigger();
        String animationUrl = null;
        if (trigger != null) {
            // Empty top or button texts keep the layout's defaults, but the message is always set,
            // even when it is empty or null.
            if (!TextUtils.isEmpty(trigger.getTopText())) {
                binding.tvTitle.setText(trigger.getTopText());
            }
            binding.tvMessage.setText(trigger.getMessage());
            if (!TextUtils.isEmpty(trigger.getButtonText())) {
                binding.btnOffer.setText(trigger.getButtonText());
            }
            animationUrl = trigger.getLottieAnimUrl();
        }
        binding.tvCode.setText(offer.getPromocode());
        // An empty or null promo code hides the code view.
        binding.tvCode.setVisibility(TextUtils.isEmpty(offer.getPromocode()) ? View.GONE : View.VISIBLE);
        // LottieResultListener plays the loaded animation; LottieErrorListener shows the placeholder.
        if (!TextUtils.isEmpty(animationUrl) && DialogUtils.isNetworkAvailable(this)) {
            LottieTask task = LottieCompositionFactory.fromUrl(this, animationUrl);
            task.addListener(new LottieResultListener(this, 2));
            task.addFailureListener(new LottieErrorListener(this, 2));
        } else {
            // No URL or no network: the placeholder is shown directly, with no load attempt.
            binding.animationView.setImageResource(R.drawable.ic_splecial_discount_placeholder);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.ivClose) {
            showExitSheet();
        } else if (view == binding.btnOffer) {
            // The screen closes after handing off, so back from the pro screen does not return to
            // the offer.
            openProScreen("ProOffer1", null, "Offer", offer != null ? offer.getPromocode() : null);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it asks through the same sheet as the close button.
        showExitSheet();
    }

    /** Asks whether to leave; stay closes the sheet, leave closes the screen. */
    public final void showExitSheet() {
        if (isFinishing()) {
            return;
        }
        View view = View.inflate(this, R.layout.bs_exit_offer, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setContentView(view);
        view.findViewById(R.id.btnStay).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnLeave).setOnClickListener(v -> {
            // Dismissing before finish runs the dismiss listener, which switches the blur off.
            dialog.dismiss();
            finish();
        });
        dialog.setOnShowListener(new DialogShowListener(this, 1));
        // Fires for stay, leave and any other way the sheet closes, since this sheet is
        // cancelable.
        dialog.setOnDismissListener(d -> setBlurEnabled(false));
        dialog.show();
    }

    /** The blur layer over the offer. */
    public void setBlurEnabled(boolean enabled) {
        binding.blurView.setBlurEnabled(enabled);
        binding.blurView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
