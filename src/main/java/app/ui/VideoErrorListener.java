/*
 * Closes the full-screen video activity on any playback error. Returning true marks the error as
 * handled, so MediaPlayer does not also call the completion listener.
 */
package app.ui;

import android.media.MediaPlayer;

import com.torlania.java.modules.home.FullScreenVideoActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final FullScreenVideoActivity activity;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        activity.finish();
        return true;
    }

    public VideoErrorListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }
}
