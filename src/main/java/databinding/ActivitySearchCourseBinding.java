package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout activity_search_course (SearchCourseActivity): the search bar, the title, the
 * placeholder grid under its shimmer, the results grid and the no-result note.
 */
public class ActivitySearchCourseBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final LinearLayout layoutNoResult;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView rvPlaceholder;
    public final RecyclerView rvLanguages;
    /** The included layout under id layoutSearch. */
    public final LayoutCommonSearchBarBinding layoutSearch;

    public ActivitySearchCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        layoutNoResult = root.findViewById(R.id.layoutNoResult);
        shimmerLayout = root.findViewById(R.id.shimmerLayout);
        rvPlaceholder = root.findViewById(R.id.rvPlaceholder);
        rvLanguages = root.findViewById(R.id.rvLanguages);
        layoutSearch = new LayoutCommonSearchBarBinding(bindingComponent, root.findViewById(R.id.layoutSearch));
    }
}
