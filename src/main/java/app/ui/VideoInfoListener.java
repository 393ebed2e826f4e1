/*
 * Hides the full-screen video's progress bar once the first video frame renders.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.torlania.java.modules.home.FullScreenVideoActivity;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final FullScreenVideoActivity activity;

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        boolean handled;
        // Only the rendering-start event is claimed as handled; every other info code returns
        // false and changes nothing.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            activity.binding.progressBar.setVisibility(View.GONE);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public VideoInfoListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }
}
