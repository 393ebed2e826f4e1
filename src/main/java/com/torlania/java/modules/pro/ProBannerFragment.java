/*
 * Runs the Pro screen's header: an auto-scrolling banner pager, six Lottie animation views, and a
 * window background gradient that follows the page. setupBanner wires the ProBannerAdapter and a
 * 7-second timer that slides pages through a Handler and SlideRunnable shared with the swipe-out
 * listener, then adds the page change listener. When an offer is active and present, page 0
 * becomes an offer page with its own gradient and remote background image, and all animations
 * start hidden; otherwise four gradients are used and the first animation plays. setBackgroundAt
 * and setOfferBackground index the gradientColors array built there by page, and the static show
 * helpers switch which animation view is visible.
 */
package com.torlania.java.modules.pro;

import app.offer.ProBannerFirstAnimationListener;
import proscreen.ProBannerPageChangeListener;
import app.offer.ProBannerSecondAnimationListener;

import ab.java.programming.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlania.java.models.response.billing.ExtraProData;

import banner.AutoScrollAdapter;
import banner.AutoSlideTask;
import banner.BannerPageTransformer;
import banner.SwipeOutListener;

import databinding.FragmentProBannerBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import tasks.SlideRunnable;

import base.ActivityHolder;

import utils.AppPreferences;
import utils.GradientUtils;

import ui.listeners.MiscClickListener;

public class ProBannerFragment extends ActivityHolder implements ProBannerAdapter.BannerCallback {
    public FragmentProBannerBinding binding;
    /**
     * Set from the host context in onAttach and cleared in onDetach, so it is null while the
     * fragment is detached.
     */
    public OnBannerListener listener;
    /**
     * One start and end color resource pair per banner page, indexed by page position: five
     * entries when setupBanner sees an active offer, four otherwise.
     */
    public Pair<Integer, Integer>[] gradientColors;

    public interface OnBannerListener {
        void onBannerAction(String id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnBannerListener; any other host throws ClassCastException here.
        listener = (OnBannerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system adds the returned root to
        // the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_banner, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The timed slides end with the view; setupBanner starts new ones for the next view.
        ((AutoScrollAdapter) binding.bannerPager.getAdapter()).stopAutoSlide();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void setupBanner() {
        binding.btnShowBenefits.setOnClickListener(new MiscClickListener(this, 10));

        binding.bannerPager.setPageTransformer(true, new BannerPageTransformer());

        // The adapter gets this fragment as its BannerCallback; its timer drives the automatic
        // sliding below.
        final AutoScrollAdapter adapter = new ProBannerAdapter(activity, this);
        binding.bannerPager.setAdapter(adapter);

        // Created with no Looper argument, so it posts to the looper of the calling thread.
        final Handler handler = new Handler();
        final SlideRunnable scrollingRunnable = new SlideRunnable(adapter, binding.bannerPager, 4);
        // AutoSlideTask first runs after 7000 ms and then every 7000 ms; the timer and the
        // swipe-out listener share this handler and this SlideRunnable.
        adapter.timer.schedule(new AutoSlideTask(adapter, handler, scrollingRunnable), 7000, 7000);

        binding.bannerPager.setOnSwipeOutListener(new SwipeOutListener(adapter, handler, scrollingRunnable));
        // Each animation view gets its raw resource here; which one plays is decided below and by
        // the show helpers.
        binding.proAlpha.setAnimation(R.raw.pro_part1);
        binding.proBeta.setAnimation(R.raw.pro_part2);
        binding.proGamma1.setAnimation(R.raw.pro_part31);
        binding.proGamma2.setAnimation(R.raw.pro_part32);
        binding.proDelta1.setAnimation(R.raw.pro_part41);
        binding.proDelta2.setAnimation(R.raw.pro_part42);
        binding.proDelta2.setAnimation(R.raw.pro_part42);

        binding.proGamma1.addAnimatorListener(new ProBannerFirstAnimationListener(this));

        binding.proDelta1.addAnimatorListener(new ProBannerSecondAnimationListener(this));

        ExtraProData extraProData = ExtraProData.getInstance();

        // With an active offer, the offer pair takes index 0, the four standard pairs move to 1
        // through 4 and every animation starts hidden; without one, the standard pairs fill 0
        // through 3 and proAlpha plays.
        if (AppPreferences.isOfferActive() && extraProData.getOffer() != null) {

            gradientColors = new Pair[5];

            gradientColors[0] = new Pair<>(R.color.color01, R.color.color02);
            gradientColors[1] = new Pair<>(R.color.color11, R.color.color12);
            gradientColors[2] = new Pair<>(R.color.color21, R.color.color22);
            gradientColors[3] = new Pair<>(R.color.color31, R.color.color32);
            gradientColors[4] = new Pair<>(R.color.color41, R.color.color42);

            hideAllAnimations();
        } else {
            gradientColors = new Pair[4];

            gradientColors[0] = new Pair<>(R.color.color11, R.color.color12);
            gradientColors[1] = new Pair<>(R.color.color21, R.color.color22);
            gradientColors[2] = new Pair<>(R.color.color31, R.color.color32);
            gradientColors[3] = new Pair<>(R.color.color41, R.color.color42);

            showFirstAnimation();
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Clears only the translucent status bar bit and keeps every other window flag.
        attributes.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setAttributes(attributes);
        // Both branches set the page 0 gradient at once; with an offer, setOfferBackground then
        // keeps that gradient or replaces it with the gradient layered under the offer image.
        if (AppPreferences.isOfferActive() && extraProData.getOffer() != null) {
            setBackgroundAt(0);
            setOfferBackground(0, extraProData);
        } else {
            setBackgroundAt(0);
        }

        // Page changes go to ProBannerPageChangeListener, which receives this fragment and the
        // same ExtraProData.
        binding.bannerPager.addOnPageChangeListener(new ProBannerPageChangeListener(this, extraProData));
    }


    /**
     * Makes the view visible, moves it to a hardware layer and plays it on a loop; hideAnimation
     * hides and stops it but leaves the layer type as set.
     */
    public final void showAnimation(final LottieAnimationView animationView) {
        animationView.setVisibility(View.VISIBLE);
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.loop(true);
        animationView.playAnimation();
    }

    public final void showFirstAnimation() {
        showAnimation(binding.proAlpha);
        hideAnimation(binding.proBeta);
        hideAnimation(binding.proGamma1);
        hideAnimation(binding.proGamma2);
        hideAnimation(binding.proDelta1);
        hideAnimation(binding.proDelta2);
    }

    public final void hideAllAnimations() {
        hideAnimation(binding.proAlpha);
        hideAnimation(binding.proBeta);
        hideAnimation(binding.proGamma1);
        hideAnimation(binding.proGamma2);
        hideAnimation(binding.proDelta1);
        hideAnimation(binding.proDelta2);
    }

    /**
     * position must lie within gradientColors, 0 to 4 with an offer and 0 to 3 without, or the
     * array lookup throws.
     */
    public final void setBackgroundAt(int position) {
        GradientDrawable gradient = GradientUtils.createGradient(activity,
                gradientColors[position].first,
                gradientColors[position].second,
                GradientDrawable.Orientation.RIGHT_LEFT);

        activity.getWindow().setBackgroundDrawable(gradient);
    }

    /**
     * Builds the page's gradient, then tries to put a remote image above it. Page 0 takes the
     * offer's image, so getOffer() must be non-null there. A page n above 0 takes
     * getProBgImages().get(n - 1), so page 3 uses the third entry. With no image list the url
     * stays empty, fails isValidUrl and the plain gradient is set.
     */
    public final void setOfferBackground(int position, ExtraProData extraProData) {
        GradientDrawable gradient = GradientUtils
                .createGradient(activity,
                        gradientColors[position].first,
                        gradientColors[position].second,
                        GradientDrawable.Orientation.RIGHT_LEFT);

        String url = "";
        if (position == 0) {
            url = extraProData.getOffer().getProScreen().getOfferImageBg();
        } else {
            if (extraProData.getProBgImages() != null) {
                url = extraProData.getProBgImages().get(position - 1).getBackgroundImage();
            }
        }

        // The image loads only while the fragment has a host and the activity is neither destroyed
        // nor finishing; the Glide request is bound to the application context.
        if (getActivity() != null && !activity.isDestroyed() && !activity.isFinishing() && URLUtil.isValidUrl(url)) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity().getApplicationContext())
                    .load(url);
            requestBuilder.into(new CustomTarget() {
                                 @Override
                                 public void onStop() {
                                     Glide.with(ProBannerFragment.this.activity).pauseRequests();
                                 }

                                 @Override
                                 public void onResourceReady(@NonNull Object resource, Transition dataSource) {
                                     Drawable backgroundImageDrawable = (Drawable) resource;
                                     // LayerDrawable draws in array order, so the gradient is the
                                     // bottom layer and the image sits above it.
                                     Drawable[] drawables = {gradient, backgroundImageDrawable};

                                     LayerDrawable layerDrawable = new LayerDrawable(drawables);
                                     ProBannerFragment.this.activity.getWindow().setBackgroundDrawable(layerDrawable);
                                 }

                                 @Override
                                 public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                     // A failed load falls back to the same gradient without the
                                     // image.
                                     ProBannerFragment.this.activity.getWindow()
                                             .setBackgroundDrawable(gradient);
                                 }

                                 @Override
                                 public void onLoadCleared(@Nullable Drawable placeholder) {

                                 }
                             }
            );
        } else {
            // Also the path for an empty or invalid url and for a finishing or destroyed activity.
            activity.getWindow()
                    .setBackgroundDrawable(gradient);
        }
    }

    public final void hideAnimation(final LottieAnimationView animationView) {
        animationView.setVisibility(View.GONE);
        animationView.cancelAnimation();
    }

    @Override
    public void onDataLoaded() {

    }

    /**
     * Each of these helpers leaves exactly one view showing: proBeta here, proGamma1 in
     * showThirdAnimation and proDelta1 in showFourthAnimation.
     */
    public static void showSecondAnimation(ProBannerFragment fragment) {
        fragment.hideAnimation(fragment.binding.proAlpha);
        fragment.showAnimation(fragment.binding.proBeta);
        fragment.hideAnimation(fragment.binding.proGamma1);
        fragment.hideAnimation(fragment.binding.proGamma2);
        fragment.hideAnimation(fragment.binding.proDelta1);
        fragment.hideAnimation(fragment.binding.proDelta2);
    }

    /**
     * proGamma2 and proDelta2 are not shown by any method of this class.
     */
    public static void showThirdAnimation(ProBannerFragment fragment) {
        fragment.hideAnimation(fragment.binding.proAlpha);
        fragment.hideAnimation(fragment.binding.proBeta);
        fragment.showAnimation(fragment.binding.proGamma1);
        fragment.hideAnimation(fragment.binding.proGamma2);
        fragment.hideAnimation(fragment.binding.proDelta1);
        fragment.hideAnimation(fragment.binding.proDelta2);
    }

    public static void showFourthAnimation(ProBannerFragment fragment) {
        fragment.hideAnimation(fragment.binding.proAlpha);
        fragment.hideAnimation(fragment.binding.proBeta);
        fragment.hideAnimation(fragment.binding.proGamma1);
        fragment.hideAnimation(fragment.binding.proGamma2);
        fragment.showAnimation(fragment.binding.proDelta1);
        fragment.hideAnimation(fragment.binding.proDelta2);
    }
}
