/* Stand-in for ExoPlayer's MediaItem (com.google.android.exoplayer2, 2.17 API): one piece of media
   with its uri and configurations. The app's code has the library's MediaItem.Builder.build()
   inlined, so the constructors and builder fields it uses, which the library keeps non-public,
   are public here. */
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;
import java.util.UUID;

public final class MediaItem {

    public final String mediaId;
    /** Where the media is loaded from; null for an item that only names an id. */
    @Nullable public final PlaybackProperties playbackProperties;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final ClippingProperties clippingConfiguration;

    public MediaItem(String mediaId, ClippingProperties clippingConfiguration,
            @Nullable PlaybackProperties playbackProperties, LiveConfiguration liveConfiguration,
            MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.playbackProperties = playbackProperties;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    /** Where and how the media is loaded. */
    public static final class PlaybackProperties {
        public final Uri uri;
        @Nullable public final String mimeType;
        @Nullable public final DrmConfiguration drmConfiguration;
        @Nullable public final AdsConfiguration adsConfiguration;
        public final List<StreamKey> streamKeys;
        @Nullable public final String customCacheKey;
        public final List<SubtitleConfiguration> subtitleConfigurations;
        @Nullable public final Object tag;

        public PlaybackProperties(Uri uri, @Nullable String mimeType, @Nullable DrmConfiguration drmConfiguration,
                @Nullable AdsConfiguration adsConfiguration, List<StreamKey> streamKeys,
                @Nullable String customCacheKey, List<SubtitleConfiguration> subtitleConfigurations,
                @Nullable Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.adsConfiguration = adsConfiguration;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitleConfigurations = subtitleConfigurations;
            this.tag = tag;
        }
    }

    /** The part of the media to play. */
    public static class ClippingConfiguration {
        public final long startPositionMs;
        /** Long.MIN_VALUE plays to the end of the source. */
        public final long endPositionMs;

        ClippingConfiguration(Builder builder) {
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
        }

        public static final class Builder {
            private long startPositionMs;
            private long endPositionMs = Long.MIN_VALUE;

            public Builder() {
            }

            /** Deprecated in the library in favour of build(). */
            public ClippingProperties buildClippingProperties() {
                return new ClippingProperties(this);
            }
        }
    }

    /** The library's older name for ClippingConfiguration. */
    public static final class ClippingProperties extends ClippingConfiguration {
        ClippingProperties(ClippingConfiguration.Builder builder) {
            super(builder);
        }
    }

    /** DRM scheme and license server of protected media. */
    public static final class DrmConfiguration {
        public final UUID scheme;
        @Nullable public final Uri licenseUri;

        public DrmConfiguration(Builder builder) {
            this.scheme = builder.scheme;
            this.licenseUri = builder.licenseUri;
        }

        public static final class Builder {
            /** Private in the library; read by the app's inlined code. */
            @Nullable public UUID scheme;
            /** Private in the library; read by the app's inlined code. */
            @Nullable public Uri licenseUri;

            /** Builds no DRM scheme until one is set (private in the library). */
            public Builder() {
            }
        }
    }

    /** Target offsets and speeds for live playback. */
    public static final class LiveConfiguration {

        private LiveConfiguration() {
        }

        public static final class Builder {
            public Builder() {
            }

            public LiveConfiguration build() {
                return new LiveConfiguration();
            }
        }
    }

    /** An ad tag of the media. Only named by the constructor signature here. */
    public static final class AdsConfiguration {
    }

    /** A side-loaded subtitle track. Only named by the constructor signature here. */
    public static final class SubtitleConfiguration {
    }
}
