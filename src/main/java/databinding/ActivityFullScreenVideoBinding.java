package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_full_screen_video: a video with its loading spinner, a close button
 * and the panel shown when the video has ended.
 */
public class ActivityFullScreenVideoBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final VideoView videoView;
    public final ProgressBar progressBar;
    /** Shown when the video has ended. */
    public final LinearLayout layoutVideoEnd;
    public final Button btnContinue;

    @Nullable
    private View.OnClickListener clickListener;
    private boolean clickListenerChanged;

    public ActivityFullScreenVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        videoView = root.findViewById(R.id.videoView);
        progressBar = root.findViewById(R.id.progressBar);
        layoutVideoEnd = root.findViewById(R.id.layoutVideoEnd);
        btnContinue = root.findViewById(R.id.btnContinue);
    }

    /** Sets the listener of the close and continue buttons. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerChanged = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerChanged) {
            clickListenerChanged = false;
            ivClose.setOnClickListener(clickListener);
            btnContinue.setOnClickListener(clickListener);
        }
    }
}
