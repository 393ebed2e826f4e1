package app.course.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

/**
 * Load listener for the full-screen drawable. Both callbacks return false and do not take over
 * handling of the result.
 */
public class FullScreenDrawableListener implements m0.f_2 {
    public final FullScreenViewActivity activity;

    public FullScreenDrawableListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean b(@Nullable GlideException e, Object model, n0.g_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, final n0.g_2 target, u.a_2 dataSource, boolean isFirstResource) {
        h0.c_2 drawable = (h0.c_2) resource;
        // On success the loading view is stopped, then hidden.
        activity.binding.loadingView.c();
        activity.binding.loadingView.setVisibility(View.GONE);
        return false;
    }
}
