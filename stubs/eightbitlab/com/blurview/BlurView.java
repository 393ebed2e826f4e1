/* Stand-in for BlurView's BlurView (eightbitlab.com.blurview, 1.6 API): a FrameLayout that in the
   library blurs what lies under it. BlurView is not served here and this stand-in blurs nothing: it
   draws its children, and under them, while the blur is set up and enabled, the overlay colour
   (set by setOverlayColor, or by an app attribute named blurOverlayColor). */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class BlurView extends FrameLayout {

    /**
     * The controller that draws the blur. Package-private in the library; public here because the
     * app's code reads it.
     */
    public BlurController blurController = new NoOpController();

    @ColorInt private int overlayColor = Color.TRANSPARENT;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("blurOverlayColor".equals(attrs.getAttributeName(i))) {
                    int colorRes = attrs.getAttributeResourceValue(i, 0);
                    overlayColor = colorRes != 0 ? context.getColor(colorRes)
                            : attrs.getAttributeIntValue(i, Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Sets the blur up over the content of rootView, enabled, with the current overlay colour.
     *
     * @return the new controller, for the other settings
     */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        BlurController controller = new BlockingBlurController(this, rootView, overlayColor);
        blurController = controller;
        invalidate();
        return controller;
    }

    public BlurViewFacade setBlurEnabled(boolean enabled) {
        return blurController.setBlurEnabled(enabled);
    }

    public BlurViewFacade setOverlayColor(@ColorInt int overlayColor) {
        this.overlayColor = overlayColor;
        return blurController.setOverlayColor(overlayColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (blurController.draw(canvas)) {
            super.dispatchDraw(canvas);
        }
    }
}
