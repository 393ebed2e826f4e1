package com.torlania.java.modules.pro;

import ab.java.programming.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.Offer;

import app.ui.LottieErrorListener;
import app.ui.LottieResultListener;

import base.BaseActivity;

import databinding.ActivityLifetimeIntroBinding;

import ui.listeners.MiscClickListener;

import utils.AppPreferences;
import utils.DialogUtils;

/**
 * The lifetime offer's first showing (ProActivityV2 opens it while the preference
 * "is.lifetime.offer.first.time" is unset): an intro animation and the pitch. Continue marks the
 * intro as seen and opens LifetimeOfferActivity with the same extras (source, type, LifeTime,
 * language). The animation comes from the running offer's animation URL when there is one (else
 * from the app's own); when it cannot load, a play image stands in, and a tap plays it again
 * online or asks to connect offline.
 */
public class LifetimeIntroActivity extends BaseActivity {

    public ActivityLifetimeIntroBinding binding;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lifetime_intro);
    }

    @Override
    public void initViews() {
        binding.ivClose.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        binding.animationView.setOnClickListener(new MiscClickListener(this, 9));
    }

    @Override
    public void initData() {
        loadAnimation();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.ivClose) {
            finish();
        } else if (view == binding.btnContinue) {
            openOffer();
        }
    }

    /** Plays the intro again when online; offline it asks the user to connect, with a retry. */
    public void showVideoOrConnectPrompt() {
        if (DialogUtils.isNetworkAvailable(this)) {
            loadAnimation();
        } else {
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true,
                    view -> showVideoOrConnectPrompt());
        }
    }

    /** Loads the intro animation; LottieResultListener plays it, LottieErrorListener shows the play image. */
    public final void loadAnimation() {
        String url = null;
        Offer offer = ExtraProData.getInstance().getOffer();
        if (offer != null && offer.getDiscountTrigger() != null) {
            url = offer.getDiscountTrigger().getLottieAnimUrl();
        }
        LottieTask task = !TextUtils.isEmpty(url) && DialogUtils.isNetworkAvailable(this)
                ? LottieCompositionFactory.fromUrl(this, url)
                : LottieCompositionFactory.fromRawRes(this, R.raw.wine_glass);
        task.addListener(new LottieResultListener(this, 1));
        task.addFailureListener(new LottieErrorListener(this, 1));
    }

    /** The intro is seen: the offer itself, with the extras this screen was given. */
    public final void openOffer() {
        AppPreferences.getPreferences().edit().putBoolean("is.lifetime.offer.first.time", false).apply();
        Intent intent = new Intent(this, LifetimeOfferActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
