/* Stand-in for ExoPlayer's ExoPlayer interface and its Builder (com.google.android.exoplayer2, 2.17
   API). ExoPlayer is not served here; SimpleExoPlayer is the player the builder makes. */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;

public interface ExoPlayer extends Player {

    /**
     * Sets the media source and prepares it. Deprecated in the library in favour of
     * setMediaSource(MediaSource, boolean) and prepare().
     *
     * @param resetPosition whether to play from the start instead of the position last sought to
     * @param resetState whether to drop the previous source's state as well
     */
    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);

    /** Builds a player. A builder builds one player only. */
    final class Builder {

        public final Context context;
        public final RenderersFactory renderersFactory;

        /**
         * Set once build has run. Package-private in the library; public here because the app's
         * code has the library's build() inlined and checks and sets it itself.
         */
        public boolean buildCalled;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.renderersFactory = renderersFactory;
        }

        public ExoPlayer build() {
            Assertions.checkState(!buildCalled);
            buildCalled = true;
            return new SimpleExoPlayer(this);
        }
    }
}
