/* Stand-in for BlurView's BlurViewFacade (eightbitlab.com.blurview, 1.6 API): the settings of a blur
   view's blur, each setter returning the facade so calls chain. BlurView is not served here. */
package eightbitlab.com.blurview;

import androidx.annotation.ColorInt;

public interface BlurViewFacade {

    /** Turns the blur (here: the overlay colour) on or off. */
    BlurViewFacade setBlurEnabled(boolean enabled);

    /** The colour drawn over the blurred content. */
    BlurViewFacade setOverlayColor(@ColorInt int overlayColor);
}
