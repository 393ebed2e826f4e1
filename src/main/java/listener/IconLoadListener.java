package listener;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.custom.view.CircleImageView;
import com.torlania.java.modules.settings.profile.CoursesAdapter;

/**
 * Ends the loading shimmer of a language icon in the profile's course list: once the icon has
 * loaded (or failed, leaving Glide's error image) the shimmer stops and the icon shows. Glide
 * still puts the result into the view itself.
 */
public class IconLoadListener implements RequestListener<Bitmap> {
    public final CoursesAdapter adapter;
    public final CircleImageView imageView;
    public final ShimmerFrameLayout shimmerLayout;

    public IconLoadListener(CoursesAdapter adapter, CircleImageView imageView, ShimmerFrameLayout shimmerLayout) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        stopShimmer();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirstResource) {
        stopShimmer();
        return false;
    }

    public final void stopShimmer() {
        shimmerLayout.stopShimmer();
        shimmerLayout.hideShimmer();
        imageView.setVisibility(View.VISIBLE);
    }
}
