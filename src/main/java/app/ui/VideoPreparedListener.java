/*
 * Starts playback once the player is prepared, then attaches VideoInfoListener so that the
 * progress bar is hidden when the first frame renders.
 */
package app.ui;

import android.media.MediaPlayer;

import com.torlania.java.modules.home.FullScreenVideoActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FullScreenVideoActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        mediaPlayer.setOnInfoListener(new VideoInfoListener(activity));

    }

    public VideoPreparedListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }
}
