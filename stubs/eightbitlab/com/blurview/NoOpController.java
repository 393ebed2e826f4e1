/* Stand-in for BlurView's NoOpController (eightbitlab.com.blurview): the controller of a blur view
   that has not been set up, which draws nothing of its own. */
package eightbitlab.com.blurview;

import android.graphics.Canvas;

class NoOpController implements BlurController {

    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        return this;
    }
}
