/*
 * Supplies the pages of a looping banner pager for the Pro screen, one inflated row per entry in a
 * list built once in the constructor. When offers are enabled and an offer exists, an extra page
 * is put first, and that page shows a remotely supplied banner image, GIF or Lottie animation plus
 * an optional countdown instead of a local drawable. The countdown for that first page is kept in
 * a field so destroyItem can cancel it when the pager drops the page. Every other page shows a
 * title string and a bundled background drawable.
 */
package com.torlania.java.modules.pro;

import app.offer.OfferCountDownTimer;

import ab.java.programming.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.course.index.ItemClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.torlania.java.models.home.ModelBanner;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.ProScreen;
import com.torlania.java.models.response.billing.Timer;

import pager.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.bumptech.glide.Glide;

import utils.AppPreferences;
import utils.DialogUtils;

import app.ui.LottieErrorListener;
import app.ui.LottieResultListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ProBannerAdapter extends BasePagerAdapter {

    public final BannerCallback listener;
    public final Context context;
    public final ExtraProData extraProData;
    /**
     * Page data in display order; getCount returns its size, so an inserted offer page shifts
     * every other page up by one position.
     */
    public List<ModelBanner> banners;

    /**
     * Overwritten from the current offer each time a page is instantiated on the offer path; stays
     * null when no offer applies.
     */
    public String promoCode = null;
    /**
     * Holds only the most recently started offer countdown, which writes into the views of page 0.
     */
    public CountDownTimer countDownTimer = null;

    public ProBannerAdapter(Context context, BannerCallback listener) {
        this.context = context;
        this.listener = listener;
        this.extraProData = ExtraProData.getInstance();

        // Sets the loop flag kept by the base pager adapter.
        loopEnabled = true;
        banners = new ArrayList<>();
        // With an offer, the list ends up with five entries (offer page plus four regular pages);
        // without one it has four, so position 0 means something different in each case.
        if (AppPreferences.isOfferEnabled()) {
            if (extraProData.getOffer() != null)
                banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_1), 0, R.drawable.bg_pro_1));
        }
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_1), 0, R.drawable.bg_pro_1));
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_2), 0, R.drawable.bg_pro_2));
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_3), 0, R.drawable.bg_pro_3));
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_4), 0, R.drawable.bg_pro_4));
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the view that instantiateItem added and returned, so removing it
        // undoes that add.
        container.removeView((View) object);
        // These checks repeat the ones in instantiateItem, so a timer is cancelled only for the
        // page that could have started one.
        if (AppPreferences.isOfferEnabled()) {
            if (extraProData.getOffer() != null)
                if (position == 0)
                    if (countDownTimer != null)
                        countDownTimer.cancel();
        }
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_pro_banner, container, false);

        TextView tvTitle = view.findViewById(R.id.tvBannerTitle);
        LottieAnimationView ivBanner = view.findViewById(R.id.ivBannerBg);
        RelativeLayout rlTimer = view.findViewById(R.id.rlTimer);
        // The timer block starts hidden and is shown only on the offer page when the remote-config
        // check passes.
        rlTimer.setVisibility(View.GONE);

        tvTitle.setText(banners.get(position).getTitle());
        ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Three outcomes: the offer page at position 0, a regular page while an offer exists,
        // which gets a background resource, or no offer, where the drawable is set as the image.
        if (AppPreferences.isOfferEnabled()) {
            if (extraProData.getOffer() != null) {
                ProScreen proScreen = extraProData.getOffer().getProScreen();
                promoCode = extraProData.getOffer().getPromocode();

                if (position == 0) {
                    boolean isLifetimeOfferEnabled = ExtraProData.getInstance().getIsLifetimeOfferEnabled() != null && ExtraProData.getInstance().getIsLifetimeOfferEnabled();
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    // && binds tighter than ||, so this passes when the last fetch status is 1 or
                    // 0, or when both the remote flag and the stored lifetime flag are true.
                    if (FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 1
                            || FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 0
                            || remoteConfig.getBoolean("is_lifetime_offer_enabled") && isLifetimeOfferEnabled) {
                        rlTimer.setVisibility(View.VISIBLE);

                        Timer timer = proScreen.getTimer();
                        int elapsedSeconds = DialogUtils.getOfferElapsedSeconds();
                        // The countdown runs only while time remains; for example a discount timer
                        // of 3600 s with 600 s elapsed leaves time, while 3600 or more elapsed
                        // hides the block.
                        if (elapsedSeconds < timer.getDiscountTimer()) {
                            ImageView ivTimer = view.findViewById(R.id.ivTimer);
                            TextView tvDays = view.findViewById(R.id.tvTimeDay);
                            TextView tvDaysUnit = view.findViewById(R.id.tvDay);
                            TextView colonD = view.findViewById(R.id.tvColonD);
                            TextView tvHours = view.findViewById(R.id.tvTimeHour);
                            TextView tvMinutes = view.findViewById(R.id.tvTimeMinute);
                            TextView tvSeconds = view.findViewById(R.id.tvTimeSecond);
                            TextView colon = view.findViewById(R.id.tvColon);
                            TextView colonM = view.findViewById(R.id.tvColonM);
                            TextView tvHoursUnit = view.findViewById(R.id.tvHour);
                            TextView tvMinutesUnit = view.findViewById(R.id.tvMinute);
                            TextView tvSecondsUnit = view.findViewById(R.id.tvSecond);

                            // The timer icon is not cached on disk, so it is reloaded from its URI
                            // each time the page is built.
                            Glide.with(view.getContext()).load(Uri.parse(timer.getTimerIcon())).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivTimer);
                            // Digit and colon views take the timer colour, while the day, hour,
                            // minute and second unit labels take the timer text colour.
                            tvDays.setTextColor(timer.getTimerColor());
                            tvDaysUnit.setTextColor(timer.getTimerTextColor());
                            colonD.setTextColor(timer.getTimerColor());
                            tvHours.setTextColor(timer.getTimerColor());
                            tvMinutes.setTextColor(timer.getTimerColor());
                            tvSeconds.setTextColor(timer.getTimerColor());
                            colon.setTextColor(timer.getTimerColor());
                            colonM.setTextColor(timer.getTimerColor());
                            tvHoursUnit.setTextColor(timer.getTimerTextColor());
                            tvMinutesUnit.setTextColor(timer.getTimerTextColor());
                            tvSecondsUnit.setTextColor(timer.getTimerTextColor());

                            // Elapsed time is read again here; with 3600 s and 600 s elapsed this
                            // gives 1000 × 3000 = 3,000,000 ms, counted down in 1000 ms ticks.
                            long timerInMillis = 1000L * (timer.getDiscountTimer() - DialogUtils.getOfferElapsedSeconds());
                            // The timer gets this adapter, the digit views, the day unit and colon
                            // and the whole timer block, so it can update and change those views
                            // as it runs.
                            countDownTimer = new OfferCountDownTimer(this, timerInMillis, 1000, tvDays, tvHours, tvMinutes, tvSeconds, tvDaysUnit, colonD, rlTimer);
                            countDownTimer.start();
                        } else {
                            rlTimer.setVisibility(View.GONE);
                        }
                    }

                    // The offer page clears its title and padding and hides the banner until the
                    // fade-in below starts.
                    tvTitle.setText("");
                    ivBanner.setPadding(0, 0, 0, 0);
                    ivBanner.setVisibility(View.INVISIBLE);

                    // The media type is chosen by substring, checked in the order png, gif, json,
                    // so a URL containing "png" anywhere is loaded as a still image even if it
                    // also contains another match.
                    if (!TextUtils.isEmpty(proScreen.getOfferImageBanner())) {
                        if (proScreen.getOfferImageBanner().contains("png"))
                            Glide.with(container.getContext())
                                    .load(Uri.parse(proScreen.getOfferImageBanner()))
                                    .placeholder(R.drawable.ic_splecial_discount_placeholder)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivBanner);
                        else if (proScreen.getOfferImageBanner().contains("gif"))
                            Glide.with(container.getContext())
                                    .asGif()
                                    .load(Uri.parse(proScreen.getOfferImageBanner()))
                                    .placeholder(R.drawable.ic_splecial_discount_placeholder)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivBanner);
                        else if (proScreen.getOfferImageBanner().contains("json")) {
                            // The Lottie animation is fetched only when some network is connected
                            Context bannerContext = container.getContext();
                            // Counts the device as online if any network reported by the
                            // connectivity service is connected.
                            boolean isConnected = false;
                            if (bannerContext != null) {
                                ConnectivityManager connectivityManager = (ConnectivityManager) bannerContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                                if (connectivityManager != null) {
                                    for (Network network : connectivityManager.getAllNetworks()) {
                                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                                        if (networkInfo != null && networkInfo.isConnected()) {
                                            isConnected = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Offline or with an invalid URL, the bundled placeholder is shown
                            // instead of fetching the animation.
                            if (isConnected && URLUtil.isValidUrl(proScreen.getOfferImageBanner())) {
                                // The Lottie composition loads asynchronously; the result and
                                // failure listeners are each given the banner view.
                                LottieTask task = LottieCompositionFactory.fromUrl(container.getContext(), proScreen.getOfferImageBanner());
                                task.addListener(new LottieResultListener(ivBanner, 3));
                                task.addFailureListener(new LottieErrorListener(ivBanner, 3));
                            } else
                                ivBanner.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                        }
                    } else {
                        // An empty or null banner string falls back to the bundled placeholder
                        // through Glide.
                        Glide.with(container.getContext())
                                .asDrawable()
                                .load(R.drawable.ic_splecial_discount_placeholder)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivBanner);
                    }

                    // Fades the banner from alpha 0 to 1 over 400 ms after a 700 ms delay, so it
                    // is fully shown about 1100 ms after the page is built.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(ivBanner, "alpha", 0f, 1f).setDuration(400);
                    anim.setStartDelay(700);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The view was set INVISIBLE above; making it visible only when the
                            // animation starts keeps it hidden during the delay, then it appears
                            // at alpha 0.
                            ivBanner.setVisibility(View.VISIBLE);
                        }
                    });
                    anim.start();
                } else {
                    ivBanner.setBackgroundResource(banners.get(position).getBgResId());
                }
            } else {
                ivBanner.setImageResource(banners.get(position).getBgResId());
            }
        } else {
            ivBanner.setImageResource(banners.get(position).getBgResId());
        }
        // Each page gets a click listener bound to this adapter and its own position.
        view.setOnClickListener(new ItemClickListener(this, position, 1));

        // The pager expects the view to be added here and returned as the key object, which
        // destroyItem later removes.
        container.addView(view);
        return view;
    }

    /**
     * Declares no methods; the constructor just stores an instance in a field.
     */
    public interface BannerCallback {
    }
}
