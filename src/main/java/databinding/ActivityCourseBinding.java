package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_course (the intro course): the main content with the fragment
 * container, a blur overlay and a bottom sheet area.
 */
public class ActivityCourseBinding extends ViewDataBinding {

    /** Holds the fragment container (layout_container); fades in when the screen opens. */
    public final LinearLayout mainContent;
    /** Blur over the content while a result sheet is shown. */
    public final BlurView blurView;
    /** The bottom sheet area over the content. */
    public final BottomSheetLayoutBinding bottomSheetLayout;

    public ActivityCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mainContent = root.findViewById(R.id.mainContent);
        blurView = root.findViewById(R.id.blurView);
        bottomSheetLayout = new BottomSheetLayoutBinding(root.findViewById(R.id.bottomSheetLayout));
    }

    /**
     * The views of the bottom sheet area: a CoordinatorLayout whose child container carries a
     * BottomSheetBehavior (BottomSheetBehavior.from(container) needs both).
     */
    public static class BottomSheetLayoutBinding {
        /** The CoordinatorLayout of the area. */
        public final CoordinatorLayout root;
        /** The sheet. */
        public final FrameLayout container;

        public BottomSheetLayoutBinding(View root) {
            this.root = (CoordinatorLayout) root;
            container = root.findViewById(R.id.container);
        }
    }
}
