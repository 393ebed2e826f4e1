/*
 * Gives one course row of the profile its views as fields: the outer row, the background layout,
 * the shimmer and the round icon, and the name. The lookups run once under the row root, and the
 * adapter sets all the values.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.torlania.java.custom.view.CircleImageView;

/**
 * Binding of layout row_courses_profile (CoursesAdapter): the row, its gradient background, the icon with
 * its loading shimmer, and the course name.
 */
public class RowCoursesProfileBinding extends ViewDataBinding {

    public final LinearLayout layoutCourse;
    public final LinearLayout layoutBackground;
    public final ShimmerFrameLayout shimmerLanguageIcon;
    public final CircleImageView imageLanguageIcon;
    public final TextView textLanguageName;

    public RowCoursesProfileBinding(DataBindingComponent bindingComponent, View root) {
        // With 0 observable fields, no data change rebinds this row by itself. The row changes
        // only through the adapter's own calls.
        super(bindingComponent, root, 0);
        layoutCourse = root.findViewById(R.id.layoutCourse);
        layoutBackground = root.findViewById(R.id.layoutBackground);
        shimmerLanguageIcon = root.findViewById(R.id.shimmerLanguageIcon);
        imageLanguageIcon = root.findViewById(R.id.imageLanguageIcon);
        textLanguageName = root.findViewById(R.id.textLanguageName);
    }
}
