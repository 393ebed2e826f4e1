package app.course.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

/**
 * Load listener for the full-screen image. Both callbacks return false and do not take over
 * handling of the result.
 */
public class FullScreenImageLoadListener implements m0.f_2 {
    public final FullScreenViewActivity activity;

    public FullScreenImageLoadListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure the loading view is neither stopped nor hidden.
     */
    @Override
    public boolean b(@Nullable GlideException e, Object model, n0.g_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, final n0.g_2 target, u.a_2 dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // On success the loading view is stopped, then hidden.
        activity.binding.loadingView.c();
        activity.binding.loadingView.setVisibility(View.GONE);
        return false;
    }
}
