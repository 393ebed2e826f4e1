/*
 * Plays the video whose address comes in the "videoUrl" intent extra, in full-screen immersive
 * mode, with a close icon and a continue button. setupScreen builds the binding, reads the URL and
 * checks the connection. onStart hands the URL and the prepared, completion and error listeners to
 * the video view, so it needs the binding and videoUrl that setupScreen sets. onStop stops
 * playback, and the next onStart sets the URI again. Both buttons finish the screen; only the
 * continue button opens the pro screen first.
 */
package com.torlania.java.modules.home;

import ab.java.programming.R;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import databinding.ActivityFullScreenVideoBinding;

import ui.listeners.NavigationClickListener;

import base.BaseActivity;

import app.ui.VideoCompletionListener;
import app.ui.VideoErrorListener;
import app.ui.VideoPreparedListener;

import utils.DialogUtils;

public class FullScreenVideoActivity extends BaseActivity {

    public ActivityFullScreenVideoBinding binding;
    /**
     * Keeps its initial value when the extra is missing or empty, and onStart passes it to the
     * video view unchanged.
     */
    public String videoUrl = "";

    @Override
    public void setupProButton() {
    }

    @Override
    public void setupScreen() {
        binding =
                DataBindingUtil
                        .setContentView(this, R.layout.activity_full_screen_video);
        binding.setClickListener(this);
        if (getIntent().getExtras() != null) {
            // TextUtils.isEmpty is true for both null and "", so only a non-empty extra replaces
            // the field.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("videoUrl"))) {
                videoUrl = getIntent().getStringExtra("videoUrl");
            }
        }
        // The progress bar is made visible only when a connection is found; otherwise a dialog
        // shows the connect_to_internet text with a NavigationClickListener.
        checkInternetConnection();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both buttons close the screen. Only btnContinue opens the pro screen first.
        if (view == binding.ivClose) {
            finish();
        } else if (view == binding.btnContinue) {
            openProScreen("BenefitOfCertiBanner", null,
                    "Normal", null);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags hide the status and navigation bars and let the layout draw under them. They
        // are set on every resume so that full screen is restored each time the screen returns to
        // the front.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The URI and listeners are set again on each start, which lets playback resume after
        // onStop has stopped it.
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        binding.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        binding.videoView.setOnErrorListener(new VideoErrorListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the player here means playback does not continue while the screen is hidden.
        binding.videoView.stopPlayback();
    }

    public final void checkInternetConnection() {
        if (DialogUtils.isInternetAvailable(this)) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            DialogUtils.showDialog(this,
                    getString(R.string.connect_to_internet), true,
                    new NavigationClickListener(this, 8));
        }
    }
}
