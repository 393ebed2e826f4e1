/* Stand-in for Material's circular-reveal widget interface (obfuscated name kept), as
   app.reveal.CircularRevealView implements it. The real interface
   (com.google.android.material.circularreveal.CircularRevealWidget) also asks for the reveal helper's
   drawing methods, which that class doesn't have, so it can't take it; this one declares the methods the
   class overrides, with the real RevealInfo. */
package v8;

import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

public interface d_2 {

    /** Builds the reveal cache. */
    void buildCircularRevealCache();

    /** Destroys the reveal cache. */
    void destroyCircularRevealCache();

    int getCircularRevealScrimColor();

    CircularRevealWidget.RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo);
}
