/* Stand-in for the Facebook SDK's view hierarchy helper, under the name the merged dispatcher
   androidx.room.j_2 gives it; the Facebook stand-in has no such class. Only the members it names; no app
   path reaches them. */
package tracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchy {

    private ViewHierarchy() {
    }

    /** The direct children of a view group, or none. */
    public static List<View> getChildViews(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }

    /** The text a view shows, or "". */
    public static String getText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
