/* Stand-in for BlurView's BlockingBlurController (eightbitlab.com.blurview, 1.6): the controller a
   BlurView gets from setupWith. Package-private in the library; public here, with the fields public,
   because the app's code has the library's setFrameClearDrawable, setBlurAlgorithm and
   setBlurRadius inlined and sets the fields itself. It blurs nothing: while enabled it draws the
   overlay colour under the blur view's children, and nothing while disabled. */
package eightbitlab.com.blurview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public final class BlockingBlurController implements BlurController {

    /** The default blur radius. */
    private static final float DEFAULT_BLUR_RADIUS = 16f;

    /** Drawn under the root view's snapshot in the library; kept here, no snapshot is taken. */
    @Nullable public Drawable frameClearDrawable;
    /** Kept here; the stand-in blurs nothing. */
    @Nullable public BlurAlgorithm blurAlgorithm;
    /** Kept here; the stand-in blurs nothing. */
    public float blurRadius = DEFAULT_BLUR_RADIUS;

    public final BlurView blurView;
    /** The view whose content the library would blur. */
    public final ViewGroup rootView;
    @ColorInt private int overlayColor;
    private boolean blurEnabled = true;

    public BlockingBlurController(BlurView blurView, ViewGroup rootView, @ColorInt int overlayColor) {
        this.blurView = blurView;
        this.rootView = rootView;
        this.overlayColor = overlayColor;
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (blurEnabled && Color.alpha(overlayColor) != 0) {
            canvas.drawColor(overlayColor);
        }
        return true;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        blurView.invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(@ColorInt int overlayColor) {
        if (this.overlayColor != overlayColor) {
            this.overlayColor = overlayColor;
            blurView.invalidate();
        }
        return this;
    }
}
