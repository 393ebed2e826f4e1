/* Stand-in for BlurView's BlurController (eightbitlab.com.blurview, 1.6 API): what a BlurView draws
   its blur with. BlurView is not served here. */
package eightbitlab.com.blurview;

import android.graphics.Canvas;

public interface BlurController extends BlurViewFacade {

    /**
     * Draws what goes under the blur view's children.
     *
     * @return whether the children are to be drawn as well
     */
    boolean draw(Canvas canvas);
}
