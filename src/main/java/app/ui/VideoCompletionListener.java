/*
 * Decides what happens when full-screen video playback ends, based on a stored preference.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.torlania.java.modules.home.FullScreenVideoActivity;

import utils.AppPreferences;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FullScreenVideoActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // When the preference says not to finish, the video is hidden and the end layout is shown
        // so the user stays on this screen; otherwise the activity closes.
        if (!AppPreferences.shouldFinishAfterVideo()) {
            activity.binding.videoView.setVisibility(View.GONE);
            activity.binding.layoutVideoEnd.setVisibility(View.VISIBLE);
        } else {
            activity.finish();
        }
    }

    public VideoCompletionListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }
}
