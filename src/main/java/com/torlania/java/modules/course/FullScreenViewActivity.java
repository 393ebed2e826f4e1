/*
 * Shows one image or animated GIF full screen, loaded with Glide from the imageUrl extra, with a
 * fade-and-bounds shared-element entry. setupViews sets the window transitions before it inflates
 * the layout, then picks the GIF or bitmap view from the isGif extra; onResume keeps the screen
 * immersive.
 */
package com.torlania.java.modules.course;

import ab.java.programming.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.course.ui.FullScreenDrawableListener;
import app.course.ui.FullScreenImageLoadListener;
import app.course.ui.ShareClickListener;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import databinding.ActivityFullScreenViewBinding;

import base.BaseActivity;

import com.bumptech.glide.RequestBuilder;

import utils.AppPreferences;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FullScreenViewActivity extends BaseActivity {

    public ActivityFullScreenViewBinding binding;

    @Override
    public void onBackPressedNoop() {

    }

    @Override
    public void setupViews() {
        Window window = getWindow();
        // Content transitions must be requested before setContentView below, or the call throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.fade_transform);

        // The shared element animates with the inflated transition and ChangeBounds together over
        // 700 ms, while plain enter and exit use the inflated transition alone.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(transition);
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.setDuration(700);


        window.setSharedElementEnterTransition(transitionSet);
        window.setExitTransition(transition);
        window.setEnterTransition(transition);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_view);
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is loaded and both views keep their layout visibility.
        if (bundle != null) {
            if (bundle.getBoolean("isGif", false)) {
                binding.imageView.setVisibility(View.GONE);
                binding.gifView.setVisibility(View.VISIBLE);

                // The GIF view is loaded as a GifDrawable; the decoded resource is cached on disk
                // only when AppPreferences allows it, and otherwise Glide's default disk strategy
                // applies, as in the bitmap branch below.
                RequestBuilder<GifDrawable> gif = com.bumptech.glide.Glide.with(this)
                        .asGif()
                        .load(bundle.getString("imageUrl"));
                (AppPreferences.shouldUseCacheStrategy() ? gif.diskCacheStrategy(DiskCacheStrategy.RESOURCE) : gif
                ).listener(new FullScreenDrawableListener(this))
                        .into(binding.gifView);

            } else {
                binding.imageView.setVisibility(View.VISIBLE);
                binding.gifView.setVisibility(View.GONE);
                RequestBuilder<Bitmap> image = com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(bundle.getString("imageUrl"));
                (AppPreferences.shouldUseCacheStrategy() ? image.diskCacheStrategy(DiskCacheStrategy.RESOURCE) : image
                ).listener(new FullScreenImageLoadListener(this))
                        .into(binding.imageView);
            }
        }

        binding.closeButton.setOnClickListener(new ShareClickListener(this, 2));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Same immersive flags as the video screen, reapplied on every resume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
