/* Stand-in for the Facebook SDK's sensitive-view check, under the name the merged dispatcher
   androidx.room.j_2 gives it; the Facebook stand-in has no such class. No app path reaches it. */
package filters;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

public final class ViewFilter {

    private ViewFilter() {
    }

    /** True for views whose content must not be read: password fields. */
    public static boolean isExcluded(View view) {
        if (view instanceof TextView) {
            int variation = ((TextView) view).getInputType() & InputType.TYPE_MASK_VARIATION;
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        }
        return false;
    }
}
