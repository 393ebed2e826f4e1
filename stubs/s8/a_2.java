/* Stand-in for the card-view base class of Material's circular-reveal card (obfuscated name kept), as
   app.reveal.CircularRevealView extends it. That class declares no constructor and reaches only draw and
   isOpaque through super, so this stand-in has a no-argument constructor and just those two methods; it
   is not a View. Nothing constructs it. */
package s8;

import android.graphics.Canvas;

public class a_2 {

    public a_2() {
    }

    /** Draws the card; the stand-in has nothing to draw. */
    public void draw(Canvas canvas) {
    }

    /** Whether the card is opaque; the stand-in is not. */
    public boolean isOpaque() {
        return false;
    }
}
