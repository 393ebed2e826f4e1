package app.course.ui;

import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;

/**
 * Shows the video's title, close and share buttons together with the player controls, and hides
 * them with the controls while the video plays. Share shows only when there is a link to share.
 */
public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {
    public final FullScreenVideoContentActivity activity;

    public ControllerVisibilityListener(FullScreenVideoContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if (activity.binding == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            activity.binding.titleText.setVisibility(View.VISIBLE);
            activity.binding.closeButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(activity.youtubeUri)) {
                activity.binding.shareButton.setVisibility(View.VISIBLE);
            }
        } else if (activity.player != null && activity.player.isPlaying()) {
            // Paused or finished videos keep their buttons; the playback states show those.
            activity.binding.titleText.setVisibility(View.GONE);
            activity.binding.closeButton.setVisibility(View.GONE);
            activity.binding.shareButton.setVisibility(View.GONE);
        }
    }
}
