/*
 * Plays one video full screen with ExoPlayer and lets the user close, share, replay, rewind or
 * flip orientation. setupViews reads the video uri, title and share uri from the intent extras.
 * initializePlayer builds the player and releasePlayer tears it down, in onStart/onStop above API
 * 23 and in onResume/onPause at 23 or below. releasePlayer saves play-when-ready, position and
 * window into fields, and the next initializePlayer seeks back to them, so the video picks up
 * where it stopped. playerListener switches the overlay views as the playback state changes, and a
 * timer task runs every two seconds while the screen is resumed.
 */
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

import com.google.android.exoplayer2.audio.AudioAttributes;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import databinding.ActivityFullScreenVideoContentBinding;

import ui.listeners.MiscClickListener;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import base.BaseActivity;

import utils.DialogUtils;

import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class FullScreenVideoContentActivity extends BaseActivity {

    public ActivityFullScreenVideoContentBinding binding;
    public SimpleExoPlayer player;
    /**
     * Both stay empty unless the intent carries a non-empty videoUriKey; youtubeUri starts the
     * share text and decides whether showNormalState shows the share button.
     */
    public String videoUri = "";
    public String youtubeUri = "";
    public String[] loadingTexts;

    public TimerTask positionTask;
    public Timer positionTimer;

    /**
     * Playback state saved by releasePlayer and reapplied by initializePlayer; on a first run the
     * player plays at window 0, position 0 ms.
     */
    public boolean playWhenReady = true;
    public long playbackPosition = 0;
    public int currentWindow = 0;
    public int resumeWindow = -1;

    @Override
    public void onBackPressedNoop() {

    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK with an empty result intent; the slide-out animation is
        // set after super.finish so it replaces the default exit animation.
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }

    @Override
    public void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video_content);
        binding.setClickListener(this);
        loadingTexts = getResources().getStringArray(R.array.sync_arr_loading_video_text);

        // The full-screen toggle sits inside the player's controller layout, so it is looked up
        // there and routed to onClick, where it is matched by id rather than by a binding field.
        binding.playerView.findViewById(R.id.exo_controller).findViewById(R.id.ivFullScreen).setOnClickListener(this);

        // Extras are copied only when videoUriKey is non-empty; in that case the title and share
        // uri come from the same intent and may themselves be null.
        if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getStringExtra("videoUriKey"))) {
            binding.titleText.setText(getIntent().getStringExtra("currTitle"));
            videoUri = getIntent().getStringExtra("videoUriKey");
            youtubeUri = getIntent().getStringExtra("youtubeUriKey");
        }

        // Only shows a dialog when offline; setup carries on either way.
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
            // Share text is the share uri, a space, then the remote-config string stored under
            // ph_share, so an empty uri still gives a leading space.
            sendIntent.putExtra(Intent.EXTRA_TEXT, youtubeUri + " " + FirebaseRemoteConfig.getInstance().getString("ph_share"));
            startActivity(Intent.createChooser(sendIntent, "Share"));
        } else if (view == binding.replayButton) {

            // Replay restarts from 0 with the saved play-when-ready flag, then clears every
            // end-of-video overlay so only the video shows.
            player.seekTo(0L);
            player.setPlayWhenReady(playWhenReady);
            binding.playerView.hideController();
            binding.replayButton.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.completedView.setVisibility(View.GONE);

        } else if (view == binding.rewindButton) {
            // Rewind only seeks to the start and hides these overlays; it leaves the
            // play-when-ready flag and the replay button as they are.
            binding.titleText.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.GONE);
            binding.completedView.setVisibility(View.GONE);
            player.seekTo(0);
        } else if (view.getId() == R.id.ivFullScreen) {
            // Flips away from the current orientation: portrait goes landscape with a 100 px right
            // margin on the close button, and landscape goes portrait with the margin cleared; any
            // other orientation leaves the params unchanged but still reapplies them.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.closeButton.getLayoutParams();
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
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
        // Up to API 23 the player is released here and rebuilt in onResume; newer levels use
        // onStop and onStart instead, so builds and releases pair up on both paths.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
        // The timer is created together with the task in onResume, so a non-null task means the
        // timer is set too; cancelling both stops the two-second runs while paused.
        if (positionTask != null) {
            positionTask.cancel();
            positionTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the status and navigation bars and lays content out behind them; sticky immersive
        // mode lets a swipe show the bars briefly without clearing these flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // On newer SDKs onStart has already built the player, so this builds one only when none
        // exists.
        if (Util.SDK_INT <= 23 || (player == null)) {
            initializePlayer();
        }
        positionTask = new FullScreenVideoTimerTask(this);
        // Runs at once, then every 2000 ms, until onPause cancels it and its timer.
        positionTimer = new Timer();
        positionTimer.scheduleAtFixedRate(positionTask, 0, 2000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Shared by the ended and ready states: hides the loading overlay and controller, then shows
     * the title, the close button and, only with a non-empty share uri, the share button.
     */
    public void showNormalState() {
        binding.loadingView.setVisibility(View.GONE);
        binding.playerView.hideController();
        binding.titleText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(youtubeUri)) {
            binding.shareButton.setVisibility(View.VISIBLE);
        }
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only onPlayerErrorChanged and onPlaybackStateChanged have bodies; every other callback here
     * is left empty.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsLoadingChanged(boolean isLoading) {}

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {}

        @Override
        public void onRepeatModeChanged(int repeatMode) {}

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
            // A change in the player error closes the screen through finish, which still reports
            // RESULT_OK.
            finish();
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Cleared first so that only buffering can show it again.
            binding.bufferingView.setVisibility(View.GONE);
            switch (state) {
                // Ended adds the completed view and replay button on top of the normal overlays.
                case Player.STATE_ENDED:
                    showNormalState();
                    binding.completedView.setVisibility(View.VISIBLE);
                    binding.replayButton.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_READY:
                    showNormalState();
                    binding.replayButton.setVisibility(View.VISIBLE);
                    break;
                // The buffering view appears only once the initial loading overlay has gone, so
                // the first load keeps the loading view instead.
                case Player.STATE_BUFFERING:
                    if (binding.loadingView.getVisibility() != View.VISIBLE) {
                        binding.bufferingView.setVisibility(View.VISIBLE);
                        binding.playerView.showController();
                    }
                    break;
                // Idle, the state before prepare and after a stop or failure, brings back the
                // loading overlay and hides the title, share and close buttons.
                case Player.STATE_IDLE:
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                    binding.shareButton.setVisibility(View.GONE);
                    binding.closeButton.setVisibility(View.GONE);
                    break;
            }
            // Runs after the switch so active playback hides the replay button that STATE_READY
            // just showed.
            if (player.isPlaying()) {
                binding.replayButton.setVisibility(View.GONE);
                binding.completedView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTracksInfoChanged(TracksInfo tracksInfo) {
            // Do nothing
        }

        @Override
        public void onVolumeChanged(float volume) {

        }

        @Override
        public void onMetadata(Metadata metadata) {

        }

        @Override
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerError(PlaybackException error) {

        }

        @Override
        public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        public void onCues(List cues) {

        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {

        }
    };

    public final void initializePlayer() {
        // Player builder, built only once
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this,
                new DefaultRenderersFactory(this));
        // The check passes on this fresh builder; setting the flag marks it as used before the
        // player is made from it.
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new SimpleExoPlayer(builder);
        binding.playerView.setPlayer(player);

        // Seeks before prepare so the saved window, position and play-when-ready flag are used;
        // a first run plays from the start.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);

        // Progressive media source for the video uri
        Uri uri = Uri.parse(videoUri);
        // Stays null if the parse gives no uri, and then requireNonNull below throws before
        // prepare is reached.
        MediaItem.PlaybackProperties playbackProperties = null;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab", null);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        androidx.core.view.a_2 extractorFactory = new androidx.core.view.a_2(extractorsFactory, 12);
        com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmProvider = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder();
        List streamKeys = Collections.emptyList();
        ImmutableList<MediaItem.SubtitleConfiguration> subtitles = ImmutableList.of();
        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
        // A license uri without a scheme fails this check; a DRM configuration is attached only
        // when the builder has a scheme.
        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        if (uri != null) {
            playbackProperties = new MediaItem.PlaybackProperties(uri, null, drmBuilder.scheme != null ? new MediaItem.DrmConfiguration(drmBuilder) : null, null,
                    streamKeys, null, subtitles, null);
        }
        // The item has an empty media id, default clipping and live settings and empty metadata;
        // its playback properties carry the parsed uri with no mime type and no subtitles.
        MediaItem mediaItem = new MediaItem("", clippingBuilder.buildClippingProperties(), playbackProperties, liveBuilder.build(), MediaMetadata.EMPTY);
        Objects.requireNonNull(playbackProperties);
        // The two false arguments keep the current position and state, so the seek done above
        // survives prepare.
        player.prepare(new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmProvider.get(mediaItem), loadErrorPolicy,
                1048576), false, false);

        binding.playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));

        // Each rebuild makes a new player, so the listener has to be added again here.
        player.addListener(playerListener);
        binding.playerView.requestFocus();
    }

    public final void releasePlayer() {
        if (player != null) {
            // State is read before release so the next initializePlayer can seek back to it; for
            // example, stopping at 42000 ms in window 0 resumes at 42000 ms in window 0.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            // A null player is what makes onResume rebuild and lets a second release call do
            // nothing.
            player = null;
        }
    }

    public final void checkInternetConnection() {
        if (!DialogUtils.isNetworkConnected(this)) {
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), true, new MiscClickListener(this, 3));
        }
    }
}
