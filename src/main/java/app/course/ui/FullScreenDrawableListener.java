/*
 * Glide request listener for FullScreenViewActivity. It stops the shimmer loading view and hides
 * it once the image resource is ready.
 */
package app.course.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torlania.java.modules.course.FullScreenViewActivity;

public class FullScreenDrawableListener implements RequestListener {
    public final FullScreenViewActivity activity;

    public FullScreenDrawableListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // On failure the shimmer keeps running; returning false lets Glide go on with its normal
        // error handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, final Target target, DataSource dataSource, boolean isFirstResource) {
        activity.binding.loadingView.stopShimmer();
        activity.binding.loadingView.setVisibility(View.GONE);
        // Returning false means the listener has not consumed the resource, so Glide still hands
        // it to the target.
        return false;
    }
}
