/* Stand-in for BlurView's RenderScriptBlur (eightbitlab.com.blurview): the RenderScript blur
   algorithm. The stand-in controller blurs nothing; this only records the context it was made for. */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
