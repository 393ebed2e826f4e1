package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of layout activity_full_screen_video_content (a lesson video): the player, its title
 * bar, the close button (a RelativeLayout child, so its margins can move in landscape), the
 * loading, buffering and completed states and the replay and rewind buttons.
 */
public class ActivityFullScreenVideoContentBinding extends ViewDataBinding {

    public final PlayerView playerView;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView shareButton;
    /** Its layout params are RelativeLayout.LayoutParams. */
    public final ImageView closeButton;
    public final LinearLayout loadingView;
    public final ProgressBar bufferingView;
    public final TextView completedView;
    public final ImageView replayButton;
    public final ImageView rewindButton;

    @Nullable
    private View.OnClickListener clickListener;
    private boolean clickListenerChanged;

    public ActivityFullScreenVideoContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        playerView = root.findViewById(R.id.playerView);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        shareButton = root.findViewById(R.id.shareButton);
        closeButton = root.findViewById(R.id.closeButton);
        loadingView = root.findViewById(R.id.loadingView);
        bufferingView = root.findViewById(R.id.bufferingView);
        completedView = root.findViewById(R.id.completedView);
        replayButton = root.findViewById(R.id.replayButton);
        rewindButton = root.findViewById(R.id.rewindButton);
    }

    /** Sets the listener of the close, back, share, replay and rewind buttons. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerChanged = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerChanged) {
            clickListenerChanged = false;
            closeButton.setOnClickListener(clickListener);
            backButton.setOnClickListener(clickListener);
            shareButton.setOnClickListener(clickListener);
            replayButton.setOnClickListener(clickListener);
            rewindButton.setOnClickListener(clickListener);
        }
    }
}
