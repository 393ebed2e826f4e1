package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout activity_full_screen_view (an image or GIF shown full screen): the two image
 * views, the loading shimmer and the close button.
 */
public class ActivityFullScreenViewBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ImageView gifView;
    /** Shimmers until the image has loaded. */
    public final ShimmerFrameLayout loadingView;
    public final ImageView closeButton;

    public ActivityFullScreenViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageView = root.findViewById(R.id.imageView);
        gifView = root.findViewById(R.id.gifView);
        loadingView = root.findViewById(R.id.loadingView);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
