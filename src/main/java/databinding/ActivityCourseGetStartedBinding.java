/*
 * Wraps the inflated layout and resolves all eleven of its views by id once, in the constructor,
 * into final fields. The screen reads those fields to fill the header, switch the related-courses
 * list with its placeholder, and link the tabs to the pager. Nothing is bound from data or
 * observed, so each update is made by the screen through these fields. A field is null when the
 * layout has no view with its id.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout activity_course_get_started (GetStartedActivity): toolbar, header, related courses
 * with their placeholder shimmer, and the description/index pager with its tabs and shimmer.
 */
public class ActivityCourseGetStartedBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final LinearLayout layoutHeader;
    public final ImageView ivLanguage;
    public final TextView tvLanguage;
    public final Button btnEnroll;
    /**
     * The placeholder shimmer and its own RecyclerView of placeholder rows stand beside
     * rvRelatedCourses, which holds the real related courses.
     */
    public final ShimmerFrameLayout shimmerRelated;
    public final RecyclerView rvShimmerCourses;
    public final RecyclerView rvRelatedCourses;
    public final TabLayout tabLayout;
    /**
     * The second shimmer is the placeholder for the description and index pages of the pager.
     */
    public final ShimmerFrameLayout shimmerDescription;
    public final ViewPager viewPager;

    public ActivityCourseGetStartedBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so this binding is never rebound by data changes.
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        layoutHeader = root.findViewById(R.id.layoutHeader);
        ivLanguage = root.findViewById(R.id.ivLanguage);
        tvLanguage = root.findViewById(R.id.tvLanguage);
        btnEnroll = root.findViewById(R.id.btnEnroll);
        shimmerRelated = root.findViewById(R.id.shimmerRelated);
        rvShimmerCourses = root.findViewById(R.id.rvShimmerCourses);
        rvRelatedCourses = root.findViewById(R.id.rvRelatedCourses);
        tabLayout = root.findViewById(R.id.tabLayout);
        shimmerDescription = root.findViewById(R.id.shimmerDescription);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
