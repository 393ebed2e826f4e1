/* Stand-in for ExoPlayer's Player (com.google.android.exoplayer2, 2.17 API): the player interface
   with its listener and the small types the listener passes. ExoPlayer is not served here. */
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface Player {

    /** No media prepared, or the player was released. */
    int STATE_IDLE = 1;
    /** Prepared, but not able to play from the current position yet. */
    int STATE_BUFFERING = 2;
    /** Able to play from the current position. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    int DISCONTINUITY_REASON_SEEK = 1;

    int PLAYBACK_SUPPRESSION_REASON_NONE = 0;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    int getPlaybackState();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    long getCurrentPosition();

    int getCurrentWindowIndex();

    void release();

    /** Receives the player's events. Every method does nothing unless overridden. */
    interface Listener {

        default void onEvents(Player player, Events events) {}

        default void onTimelineChanged(Timeline timeline, int reason) {}

        default void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {}

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

        default void onTracksInfoChanged(TracksInfo tracksInfo) {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onIsLoadingChanged(boolean isLoading) {}

        /** Deprecated in the library in favour of onIsLoadingChanged. */
        default void onLoadingChanged(boolean isLoading) {}

        default void onAvailableCommandsChanged(Commands availableCommands) {}

        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

        /** Deprecated in the library in favour of onPlaybackStateChanged and onPlayWhenReadyChanged. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onRepeatModeChanged(int repeatMode) {}

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        default void onPlayerError(PlaybackException error) {}

        default void onPlayerErrorChanged(@Nullable PlaybackException error) {}

        /** Deprecated in the library in favour of the three-argument form. */
        default void onPositionDiscontinuity(int reason) {}

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        /** Deprecated in the library. */
        default void onSeekProcessed() {}

        default void onAudioSessionIdChanged(int audioSessionId) {}

        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

        default void onVolumeChanged(float volume) {}

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

        default void onDeviceVolumeChanged(int volume, boolean muted) {}

        default void onVideoSizeChanged(VideoSize videoSize) {}

        default void onSurfaceSizeChanged(int width, int height) {}

        default void onRenderedFirstFrame() {}

        default void onCues(List<Cue> cues) {}

        default void onMetadata(Metadata metadata) {}
    }

    /** The commands a player accepts. */
    final class Commands {
    }

    /** The events that happened in one iteration of the player's loop. */
    final class Events {
    }

    /** A playback position: which item and where in it. */
    final class PositionInfo {
        @Nullable public final Object windowUid;
        public final int mediaItemIndex;
        /** The library's older name for mediaItemIndex. */
        public final int windowIndex;
        @Nullable public final MediaItem mediaItem;
        @Nullable public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        public PositionInfo(@Nullable Object windowUid, int mediaItemIndex, @Nullable MediaItem mediaItem,
                @Nullable Object periodUid, int periodIndex, long positionMs, long contentPositionMs,
                int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.windowIndex = mediaItemIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }
    }
}
