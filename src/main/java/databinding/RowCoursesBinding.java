package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ab.java.programming.R;

/**
 * Binding of layout row_courses: one language card of a language grid (its shimmer, the card
 * with the language's gradient, icon and name). The adapter sets every value itself, so the
 * binding has no variables.
 */
public class RowCoursesBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerCourse;
    public final LinearLayout layoutCourse;
    public final ImageView imageLanguageIcon;
    public final TextView textLanguageName;

    public RowCoursesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        shimmerCourse = root.findViewById(R.id.shimmerCourse);
        layoutCourse = root.findViewById(R.id.layoutCourse);
        imageLanguageIcon = root.findViewById(R.id.imageLanguageIcon);
        textLanguageName = root.findViewById(R.id.textLanguageName);
    }
}
