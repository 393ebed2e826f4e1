package com.torlania.java.modules.course;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.course.ui.ControllerVisibilityListener;
import app.course.ui.FullScreenVideoTimerTask;

import b5.d_2;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.p_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.source.n_2;
import com.google.android.exoplayer2.v_2;
import com.google.common.collect.k0_2;
import com.google.common.collect.s_2;

import config.AppConfig;

import e5.f_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import databinding.VideoContentBinding;

import ui.listeners.MiscClickListener;

import n6.j_2;
import n6.l_2;

import p6.o_2;

import base.BaseActivity;

import utils.DialogUtils;

import z4.e_2;

import z5.u_2;

/**
 * Full-screen player for one progressive video from the intent extras. The playback position
 * survives pause and stop because releasePlayer saves it and initializePlayer seeks back to it.
 */
public class FullScreenVideoContentActivity extends BaseActivity {

    public static final int initialIndex = 0;
    public VideoContentBinding binding;
    public SimpleExoPlayer player;
    public String videoUri = "";
    public String youtubeUri = "";
    public String[] loadingTexts;

    /**
     * Recreated on every resume, because a java.util.TimerTask that has been cancelled cannot be
     * scheduled again.
     */
    public TimerTask positionTask;

    public boolean playWhenReady = true;
    /**
     * Saved by releasePlayer and applied by the next initializePlayer. Both start at 0, so a first
     * launch plays from the start.
     */
    public long playbackPosition = 0;
    public int currentWindow = 0;
    public int resumeWindow = -1;

    @Override
    public void onBackPressedNoop() {

    }

    @Override
    public void finish() {
        // The result is always RESULT_OK with an empty intent, whichever button or error closes
        // the screen.
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        super.finish();
        // Must come right after super.finish() so this exit animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }

    @Override
    public void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video_content);
        binding.setClickListener(this);
        loadingTexts = getResources().getStringArray(R.array.sync_arr_loading_video_text);

        binding.playerView.findViewById(R.id.exo_controller).findViewById(R.id.ivFullScreen).setOnClickListener(this);

        // Title and share link are read only when a video uri is present; otherwise all three
        // fields keep their defaults.
        if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getStringExtra("videoUriKey"))) {
            binding.titleText.setText(getIntent().getStringExtra("currTitle"));
            videoUri = getIntent().getStringExtra("videoUriKey");
            youtubeUri = getIntent().getStringExtra("youtubeUriKey");
        }

        // Only shows a message; player setup still runs later in onStart or onResume.
        checkInternetConnection();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.closeButton || view == binding.backButton) {
            finish();
        } else if (view == binding.shareButton) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, youtubeUri + " " + AppConfig.getInstance().getString("ph_share"));
            startActivity(Intent.createChooser(sendIntent, "Share"));
        } else if (view == binding.replayButton) {

            player.seekTo(0L);
            // Restarts with the last saved play-when-ready flag, which stays true until a release
            // records otherwise.
            player.setPlayWhenReady(playWhenReady);
            binding.playerView.hideController();
            binding.replayButton.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.completedView.setVisibility(View.GONE);

        } else if (view == binding.rewindButton) {
            binding.titleText.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
            binding.completedView.setVisibility(View.GONE);
            // Unlike replay, this leaves the play-when-ready flag and the replay button as they
            // are.
            player.seekTo(0);
        } else if (view.getId() == R.id.ivFullScreen) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.closeButton.getLayoutParams();
            // Toggles from the current orientation; any other orientation value keeps the old
            // margins.
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // setMargins takes pixels, so the right gap is 100 px whatever the screen
                    // density.
                    layoutParams.setMargins(0, 0, 100, 0);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    break;
            }
            binding.closeButton.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // At 23 or below, the player lives from onResume to onPause; above 23, from onStart to
        // onStop. These four checks must stay matched or a player is leaked or used after release.
        if (q6.c0_2.a <= 23) {
            releasePlayer();
        }
        if (positionTask != null) {
            positionTask.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // The null check stops a second player when onStart already made one, and rebuilds it
        // after a release.
        if (q6.c0_2.a <= 23 || (player == null)) {
            initializePlayer();
        }
        positionTask = new FullScreenVideoTimerTask(this);
        // Runs at once, then every 2000 ms, until onPause cancels it.
        new Timer().scheduleAtFixedRate(positionTask, 0, 2000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (q6.c0_2.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (q6.c0_2.a > 23) {
            releasePlayer();
        }
    }

    public void showNormalState() {
        binding.loadingView.setVisibility(View.GONE);
        binding.playerView.hideController();
        binding.titleText.setVisibility(View.VISIBLE);
        // getStringExtra may return null; isEmpty treats that like an empty link, so share stays
        // hidden.
        if (!TextUtils.isEmpty(youtubeUri)) {
            binding.shareButton.setVisibility(View.VISIBLE);
        }
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    public final v_2.d_2 playerListener = new v_2.d_2() {
        @Override
        public void C(boolean isPlaying) {}

        @Override
        public void K(int shuffleModeEnabled) {}

        @Override
        public void onRepeatModeChanged(int repeatMode) {}

        @Override
        public void o0(@Nullable PlaybackException error) {
            finish();
        }

        @Override
        public void L(int state) {
            // Cleared first so that only state 2 can show it again.
            binding.bufferingView.setVisibility(View.GONE);
            // Player states: 1 idle, 2 buffering, 3 ready, 4 ended
            switch (state) {
                case 4:
                    showNormalState();
                    binding.completedView.setVisibility(View.VISIBLE);
                    binding.replayButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    showNormalState();
                    binding.replayButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // The initial loading view takes precedence; buffering is shown only once it
                    // is gone.
                    if (binding.loadingView.getVisibility() != View.VISIBLE) {
                        binding.bufferingView.setVisibility(View.VISIBLE);
                        binding.playerView.showController();
                    }
                    break;
                case 1:
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                    binding.shareButton.setVisibility(View.GONE);
                    binding.closeButton.setVisibility(View.GONE);
                    break;
            }
            // Runs after the switch so active playback hides the replay button that state 3 just
            // showed.
            if (player.isPlaying()) {
                binding.replayButton.setVisibility(View.GONE);
                binding.completedView.setVisibility(View.GONE);
            }
        }

        @Override
        public void B(d0_2 timeline) {
            // Do nothing
        }

        @Override
        public void I(float volume) {

        }

        @Override
        public void h(Metadata metadata) {

        }

        @Override
        public void h0(d_2 cues) {

        }

        @Override
        public void D() {

        }

        @Override
        public void P(q_2 mediaMetadata) {

        }

        @Override
        public void z(boolean isLoading) {

        }

        @Override
        public void E(PlaybackException error) {

        }

        @Override
        public void l0(com.google.android.exoplayer2.u_2 trackSelectionParameters) {

        }

        @Override
        public void W(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void F(v_2.b states) {

        }

        @Override
        public void A(int reason) {

        }

        @Override
        public void i0(l_2 playbackParameters) {

        }

        @Override
        public void c0(p_2 mediaItem, int reason) {

        }

        @Override
        public void b0() {

        }

        @Override
        public void s0(boolean isLoading) {

        }

        @Override
        public void Q(boolean isPlaying) {

        }

        @Override
        public void Z(u_2 trackGroups, j_2 trackSelections) {

        }

        @Override
        public void R(v_2 player, v_2.c_2 events) {

        }

        @Override
        public void l(boolean repeatModeAll) {

        }

        @Override
        public void k0(int width, int height) {

        }

        @Override
        public void q0(q_2 mediaMetadata) {

        }

        @Override
        public void g0(boolean isLoading, int playbackState) {

        }

        @Override
        public void n(List cues) {

        }

        @Override
        public void N(i_2 audioAttributes) {

        }

        @Override
        public void x(int playbackSuppressionReason) {

        }

        @Override
        public void q(r6.p_2 pixelWidthHeightRatio) {

        }

        @Override
        public void H(c0_2 timeline, int reason) {

        }

        @Override
        public void w(v_2.e_2 oldPosition, v_2.e_2 newPosition, int reason) {

        }

        @Override
        public void V(int windowIndex, boolean shuffleModeEnabled) {

        }
    };

    public final void initializePlayer() {
        // Player builder, built only once
        z4.q_2 builder = new z4.q_2(this, () -> new e_2(this), new z4.i_2(this, 0), new z4.j_2(this, 1), z4.d_2::new,
                new z4.l_2(this, 1), android.support.v4.media.e_2.a);
        q6.a_2.d(!builder.s);
        builder.s = true;
        player = new SimpleExoPlayer(builder);
        binding.playerView.setPlayer(player);

        // Seeks before prepare so the saved window and position are used; both are 0 on a first
        // run.
        player.seekTo(currentWindow, playbackPosition);

        // Progressive media source for the video uri
        Uri uri = Uri.parse(videoUri);
        p_2.i_2 playbackProperties = null;
        o_2 dataSourceFactory = new o_2(this, "exoplayer-codelab", null);
        f_2 extractorsFactory = new f_2();
        androidx.core.view.a_2 extractorFactory = new androidx.core.view.a_2(extractorsFactory, 12);
        com.google.android.exoplayer2.drm.a_2 drmProvider = new com.google.android.exoplayer2.drm.a_2();
        com.google.android.exoplayer2.upstream.a_2 loadErrorPolicy = new com.google.android.exoplayer2.upstream.a_2();
        p_2.d_2.a_2 clippingBuilder = new p_2.d_2.a_2();
        p_2.f_2.a_2 drmBuilder = new p_2.f_2.a_2(null);
        List streamKeys = Collections.emptyList();
        s_2<Object> subtitles = k0_2.u;
        p_2.g_2.a_2 liveBuilder = new p_2.g_2.a_2();
        q6.a_2.d(drmBuilder.b == null || drmBuilder.a != null);
        if (uri != null) {
            playbackProperties = new p_2.i_2(uri, null, drmBuilder.a != null ? new p_2.f_2(drmBuilder, null) : null, null,
                    streamKeys, null, subtitles, null, null);
        }
        p_2 mediaItem = new p_2("", clippingBuilder.a(), playbackProperties, liveBuilder.a(), q_2.X, null);
        // Throws before prepare if no playback properties were built from the uri.
        Objects.requireNonNull(playbackProperties);
        player.prepare(new n_2(mediaItem, dataSourceFactory, extractorFactory, drmProvider.b(mediaItem), loadErrorPolicy,
                1048576, null), false, false);

        // A new player is built on every call, so both listeners are attached again here.
        binding.playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));

        player.addListener(playerListener);
        binding.playerView.requestFocus();
    }

    public final void releasePlayer() {
        // Does nothing when no player exists. State is read before release(), and the field is
        // cleared so onResume builds a new player.
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
    }

    public final void checkInternetConnection() {
        if (!DialogUtils.isNetworkConnected(this)) {
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, new MiscClickListener(this, 3));
        }
    }
}
