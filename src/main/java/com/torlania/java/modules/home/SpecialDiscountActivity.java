/*
 * Builds a discount offer screen in onCreate from the ExtraProData singleton, in one of two
 * styles, or closes at once. A premium user with an offer gets the offer's discount-trigger
 * styling. This covers a gradient background, a background picked by the png, gif or json text in
 * its URL and faded in, colored close icon and texts, a title that may greet the user by first
 * name, a message with the code, a discount image, and button text. Otherwise, when showDiscount
 * is set, a flat style uses the discount colors, an image chosen by type, and a countdown timer
 * while the discount has time left. With neither, the screen finishes. A click on the offer button
 * opens the pro screen, with the promo code in the offer case, and onDestroy cancels any timer
 * that was started.
 */
package com.torlania.java.modules.home;

import ab.java.programming.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.torlania.java.models.response.billing.ExtraProData;

import databinding.ActivitySpecialDiscountBinding;

import base.BaseActivity;

import utils.AppPreferences;
import utils.DialogUtils;
import utils.GradientUtils;

import app.ui.LottieResultListener;
import app.ui.LottieErrorListener;
import app.ui.DiscountErrorListener;
import app.ui.DiscountResultListener;
import app.ui.DiscountCountdownTimer;

import images.GlidePlaceholders;

import sync.SyncEventBus;

public class SpecialDiscountActivity extends BaseActivity {

    /**
     * Stays null unless the showDiscount branch starts a countdown, which is why onDestroy checks
     * for null before cancelling.
     */
    public CountDownTimer discountTimer = null;
    public ActivitySpecialDiscountBinding binding;
    /**
     * Set in onCreate and read again in onClick, so onClick depends on onCreate having run first.
     */
    public ExtraProData extraProData;

    @Override
    public void setupProButton() {
    }

    /**
     * Left empty; this screen builds its whole layout in onCreate instead.
     */
    @Override
    public void setupScreen() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivClose) {
            finish();
        } else if (view == binding.btnOffer) {
            // This uses the same test as the offer branch of onCreate. The offer flow gets the
            // offer's promo code, and every other case opens the normal "SpecialDiscount" flow.
            // The screen finishes either way.
            if (AppPreferences.isPremium() && extraProData.getOffer() != null) {
                openProScreen("SpecialDiscountTrigger2", null,
                        "Offer", extraProData.getOffer().getPromocode());
            } else {
                openProScreen("SpecialDiscount", null,
                        "Normal", null);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil
                        .setContentView(this, R.layout.activity_special_discount);
        binding.setClickListener(this);

        extraProData = ExtraProData.getInstance();
        /*
         * finish activity when discount offer is not present
         * */
        if (!(AppPreferences.isPremium() && extraProData.getOffer() != null) && !extraProData.getShowDiscount()) {
            // Neither a premium offer nor showDiscount applies. The else-if chain keeps the rest
            // of onCreate from running after finish().
            finish();
        } else if (AppPreferences.isPremium() && extraProData.getOffer() != null) {
            // The background starts invisible and is revealed by the fade-in animator further
            // down.
            binding.ivBackground.setVisibility(View.INVISIBLE);
            /*
             * add gradient in background
             * */
            binding.layoutRoot.setBackground(GradientUtils.createGradient(extraProData.getOffer().getDiscountTrigger().getTopColor(), extraProData.getOffer().getDiscountTrigger().getBottomColor()));
            /*
             * set background image
             * */
            if (extraProData.getOffer().getDiscountTrigger().getBackgroundImage().contains("png")) {
                // The type is chosen by substring tests on the URL, with "png" tested first. For
                // example, a URL containing both "png" and "gif" loads as a still image, and one
                // containing none of the three loads nothing into ivBackground.
                Glide.with(this)
                        .load(extraProData.getOffer().getDiscountTrigger().getBackgroundImage())
                        .skipMemoryCache(false)
                        .placeholder(GlidePlaceholders.DEFAULT)
                        .into(binding.ivBackground);
            } else if (extraProData.getOffer().getDiscountTrigger().getBackgroundImage().contains("gif")) {
                // For gif and json backgrounds, ivDiscount is made invisible.
                binding.ivDiscount.setVisibility(View.INVISIBLE);
                Glide.with(this)
                        .asGif()
                        .load(extraProData.getOffer().getDiscountTrigger().getBackgroundImage())
                        .skipMemoryCache(false)
                        .placeholder(GlidePlaceholders.DEFAULT)
                        .into(binding.ivBackground);
            } else if (extraProData.getOffer().getDiscountTrigger().getBackgroundImage().contains("json")) {
                binding.ivDiscount.setVisibility(View.INVISIBLE);
                LottieTask<LottieComposition> task;
                // The device counts as online when any network reports itself connected. A null
                // ConnectivityManager leaves it counted as offline.
                boolean isConnected = false;
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    for (Network networkItem : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networkItem);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isConnected = true;
                            break;
                        }
                    }
                }
                // The Lottie background is fetched only when online and when the string is a valid
                // URL, with results going to the listeners bound to this activity. Otherwise
                // ivBackground shows a gradient built from the trigger's top and bottom colors.
                if (isConnected && URLUtil.isValidUrl(extraProData.getOffer().getDiscountTrigger().getBackgroundImage())) {
                    task = LottieCompositionFactory
                            .fromUrl(SpecialDiscountActivity.this
                                    , extraProData.getOffer().getDiscountTrigger().getBackgroundImage());
                    task.addListener(new LottieResultListener(this, 0));
                    task.addFailureListener(new LottieErrorListener(this, 0));
                } else {
                    binding.ivBackground.setImageDrawable(
                            GradientUtils
                                    .createGradient(extraProData.getOffer()
                                            .getDiscountTrigger().getTopColor(), extraProData
                                            .getOffer().getDiscountTrigger().getBottomColor()));
                }
            }

            // Alpha goes from 0 to 1 over 400 ms after a 700 ms delay, so the background is fully
            // shown 1100 ms after start. onAnimationStart switches the view to VISIBLE so that the
            // fade can be seen.
            ObjectAnimator backgroundAnim = ObjectAnimator
                    .ofFloat(binding.ivBackground, "alpha", 0f, 1f).setDuration(400);
            backgroundAnim.setStartDelay(700);
            backgroundAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.ivBackground.setVisibility(View.VISIBLE);
                }
            });
            backgroundAnim.start();

            /*
             * set close button color
             * */
            binding.ivClose.setColorFilter(Color.parseColor(extraProData.getOffer()
                    .getDiscountTrigger().getTextColor()), PorterDuff.Mode.SRC_IN);
            /*
             * set title text
             * */
            if (!TextUtils.isEmpty(extraProData.getOffer().getDiscountTrigger().getTopText())) {
                // The trigger's text color is passed to Color.parseColor, so it must be a color
                // string that method accepts, such as "#FFFFFF"; other strings make it throw
                // IllegalArgumentException.
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setTextColor(Color.parseColor(extraProData.getOffer()
                        .getDiscountTrigger().getTextColor()));
                // A top text of "Hi", in any case, becomes a greeting with the user's first name.
                // An empty name, or a guest without one, falls back to hi_buddy.
                if (extraProData.getOffer().getDiscountTrigger().getTopText().equalsIgnoreCase("Hi")) {
                    if (SyncEventBus.getInstance().getUser() != null && !TextUtils.isEmpty(SyncEventBus.getInstance()
                            .getUser().getName())) {
                        // split(" ")[0] keeps the first word of the name, so a name "A B" gives
                        // "Hi A,".
                        binding.tvTitle
                                .setText(String
                                        .format("Hi %s,", SyncEventBus.getInstance()
                                                .getUser().getName().split(" ")[0]));
                    } else {
                        binding.tvTitle.setText(getString(R.string.hi_buddy));
                    }
                } else {
                    // Any other top text is shown exactly as given.
                    binding.tvTitle.setText(extraProData.getOffer().getDiscountTrigger().getTopText());
                }
            }

            /*
             * set discount message
             * */
            if (!TextUtils.isEmpty(extraProData.getOffer().getDiscountTrigger().getMessage())) {
                // The message and the promo code are shown on two lines, joined by the "%s\n%s"
                // format.
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.tvMessage
                        .setText(String
                                .format("%s\n%s"
                                        , extraProData.getOffer().getDiscountTrigger().getMessage()
                                        , extraProData.getOffer().getDiscountTrigger().getCode()));
                binding.tvMessage.setTextColor(Color.parseColor(extraProData.getOffer()
                        .getDiscountTrigger().getTextColor()));
            }

            /*
             * set special discount animation gif or image
             * */
            if (extraProData.getDiscountImage().contains("png")) {
                // This uses the same substring order as the background. In the json case, though,
                // the animation URL comes from the trigger's getLottieAnimUrl, not from
                // getDiscountImage.
                Glide.with(this)
                        .load(extraProData.getDiscountImage())
                        .into(binding.ivDiscount);
            } else if (extraProData.getDiscountImage().contains("gif")) {
                Glide.with(this)
                        .asGif()
                        .load(extraProData.getDiscountImage())
                        .into(binding.ivDiscount);
            } else if (extraProData.getDiscountImage().contains("json")) {
                LottieTask<LottieComposition> task;
                boolean isConnected = false;
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    for (Network networkItem : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networkItem);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isConnected = true;
                            break;
                        }
                    }
                }
                // The animation is fetched only when online and when the URL is valid. Otherwise
                // the placeholder drawable is shown in ivDiscount.
                if (isConnected && URLUtil.isValidUrl(extraProData.getOffer().getDiscountTrigger().getLottieAnimUrl())) {
                    task = LottieCompositionFactory
                            .fromUrl(SpecialDiscountActivity.this
                                    , extraProData.getOffer().getDiscountTrigger().getLottieAnimUrl());
                    task.addListener(new DiscountResultListener(this));
                    task.addFailureListener(new DiscountErrorListener(this));
                } else {
                    binding.ivDiscount.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                }
            }

            /*
             * set Button text
             * */
            binding.btnOffer.setText(extraProData.getOffer().getDiscountTrigger().getButtonText());
        } else if (extraProData.getShowDiscount()) {

            // The greeting is set only for a signed-in user with a non-empty name (a guest has no
            // user). Otherwise the title keeps its layout text.
            if (SyncEventBus.getInstance().getUser() != null
                    && !TextUtils.isEmpty(SyncEventBus.getInstance().getUser().getName())) {
                // Only the first word of the name is used, as in the offer branch.
                binding.tvTitle.setText(String.format("Hi %s,", SyncEventBus.getInstance().getUser().getName().split(" ")[0]));
            }
            // In this style the background image is removed and the root gets a solid color
            // instead.
            binding.ivBackground.setVisibility(View.GONE);
            /*
             * set discount message
             * */
            binding.tvMessage.setText(extraProData.getDiscountText());
            /*
             * set discount background color
             * */
            binding.layoutRoot.setBackgroundColor(extraProData.getDiscountBackgroundColor());
            /*
             * set title text color
             * */
            binding.tvTitle.setTextColor(extraProData.getDiscountTextColor());
            /*
             * set discount message text color
             * */
            binding.tvMessage.setTextColor(extraProData.getDiscountTextColor());
            /*
             * set image/gif
             * */
            if (extraProData.getDiscountImageType().equalsIgnoreCase("IMG")) {
                // The type is compared ignoring case, so "img" and "IMG" both count. Any type
                // other than IMG or GIF leaves ivDiscount as the layout set it.
                Glide.with(this)
                        .load(extraProData.getDiscountImage())
                        .into(binding.ivDiscount);
            } else if (extraProData.getDiscountImageType().equalsIgnoreCase("GIF")) {
                Glide.with(this)
                        .asGif()
                        .load(extraProData.getDiscountImage())
                        .into(binding.ivDiscount);
            }
            /*
             * set button text
             * */
            binding.btnOffer.setText(extraProData.getDiscountButtonText());
            /*
             * set button text color
             * */
            binding.btnOffer.setTextColor(extraProData.getDiscountButtonTextColor());

            /*
             * show the timer only while the discount is still running
             * */
            if (DialogUtils.getServerTime() < extraProData.getDiscountTimer()) {
                // The timer is shown only while server time is still before the discount end. Once
                // that time is reached, the layout is hidden and no timer starts.
                binding.layoutTimer.setVisibility(View.VISIBLE);
                binding.tvDivider.setTextColor(extraProData.getTimerColor());
                binding.tvExpiresIn.setTextColor(extraProData.getTimerTextColor());
                binding.tvDividerDays.setTextColor(extraProData.getTimerColor());
                binding.tvDividerHours.setTextColor(extraProData.getTimerColor());
                binding.tvDividerMinutes.setTextColor(extraProData.getTimerColor());
                binding.tvDividerSeconds.setTextColor(extraProData.getTimerColor());
                binding.tvMinutes.setTextColor(extraProData.getTimerColor());
                binding.tvSeconds.setTextColor(extraProData.getTimerColor());
                binding.tvLabelDays.setTextColor(extraProData.getTimerTextColor());
                binding.tvLabelHours.setTextColor(extraProData.getTimerTextColor());
                binding.tvLabelMinutes.setTextColor(extraProData.getTimerTextColor());

                /*
                 * start CountDownTimer
                 * */
                long diff = extraProData.getDiscountTimer() - DialogUtils
                        .getServerTime();
                // The difference is multiplied by 1000 for a millisecond countdown, so both values
                // are treated as seconds. For example, a difference of 90 gives 90000 ms with one
                // tick every 1000 ms, which is 90 ticks.
                discountTimer = new DiscountCountdownTimer(SpecialDiscountActivity.this, diff * 1000L
                        , 1000L);
                discountTimer.start();

            } else {
                binding.layoutTimer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching a destroyed screen; nothing is cancelled
        // when no timer was started.
        if (discountTimer != null) {
            discountTimer.cancel();
        }
    }
}
