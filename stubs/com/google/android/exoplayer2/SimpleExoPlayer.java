/* Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2, 2.17 API). ExoPlayer is
   not served here and nothing can decode media in this build, so this player keeps the playback
   state and tells its listeners about changes, but renders nothing: once prepared it reports
   STATE_BUFFERING, then (on the application looper) STATE_READY, and stays ready. While it is ready
   and playWhenReady is set it counts as playing and its position runs with the clock
   (SystemClock.elapsedRealtime), as a player whose media has no renderable tracks does. It never
   reaches STATE_ENDED and never reports an error, since it does not know the media's length. */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    private final Handler applicationHandler;
    private final CopyOnWriteArraySet<Player.Listener> listeners = new CopyOnWriteArraySet<>();

    @Nullable private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private int windowIndex;
    /** The position at clockBaseMs, or the whole position while not playing. */
    private long basePositionMs;
    private long clockBaseMs;
    /** Counts prepares, so a READY posted for an earlier prepare is dropped. */
    private int prepareCount;

    /**
     * Makes the player of a builder. Package-private in the library; public here because the app's
     * code has the library's build() inlined and calls it itself.
     */
    public SimpleExoPlayer(ExoPlayer.Builder builder) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        applicationHandler = new Handler(looper);
    }

    @Override
    public void addListener(Player.Listener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        basePositionMs = getCurrentPosition();
        clockBaseMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (Player.Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        notifyIfPlayingChanged(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return !released && playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    /**
     * Seeks to a position in an item. This player holds at most one item, so once it has a media
     * source only index 0 exists.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (released) {
            return;
        }
        if (windowIndex < 0 || (mediaSource != null && windowIndex > 0)) {
            throw new IllegalArgumentException("No window " + windowIndex);
        }
        PositionInfo oldPosition = positionInfo();
        this.windowIndex = windowIndex;
        basePositionMs = Math.max(0, positionMs);
        clockBaseMs = SystemClock.elapsedRealtime();
        PositionInfo newPosition = positionInfo();
        for (Player.Listener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onPositionDiscontinuity(oldPosition, newPosition, DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (isPlaying()) {
            return basePositionMs + (SystemClock.elapsedRealtime() - clockBaseMs);
        }
        return basePositionMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /**
     * Takes the source and prepares it: the state goes to STATE_BUFFERING now and to STATE_READY
     * when the application looper next runs. Listeners added right after this call still hear of
     * STATE_READY.
     */
    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        if (!resetPosition && windowIndex > 0) {
            // The library throws IllegalSeekPositionException here.
            throw new IllegalStateException("Sought to window " + windowIndex + " of a one-item source");
        }
        boolean wasPlaying = isPlaying();
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            basePositionMs = 0;
        } else {
            basePositionMs = getCurrentPosition();
        }
        clockBaseMs = SystemClock.elapsedRealtime();
        final int thisPrepare = ++prepareCount;
        setPlaybackState(STATE_BUFFERING, wasPlaying);
        applicationHandler.post(() -> {
            if (!released && thisPrepare == prepareCount && playbackState == STATE_BUFFERING) {
                boolean wasPlayingBefore = isPlaying();
                clockBaseMs = SystemClock.elapsedRealtime();
                setPlaybackState(STATE_READY, wasPlayingBefore);
            }
        });
    }

    /** Stops playback for good: the state goes to STATE_IDLE and no listener is called again. */
    @Override
    public void release() {
        if (released) {
            return;
        }
        basePositionMs = getCurrentPosition();
        released = true;
        applicationHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
        mediaSource = null;
    }

    private void setPlaybackState(int state, boolean wasPlaying) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Player.Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        notifyIfPlayingChanged(wasPlaying);
    }

    private void notifyIfPlayingChanged(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (Player.Listener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    private PositionInfo positionInfo() {
        MediaItem mediaItem = mediaSource != null ? mediaSource.getMediaItem() : null;
        long positionMs = getCurrentPosition();
        return new PositionInfo(null, windowIndex, mediaItem, null, windowIndex, positionMs, positionMs, -1, -1);
    }
}
