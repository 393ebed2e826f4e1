package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.modules.onboarding.CourseTypeActivity;

/**
 * Binding of layout activity_course_type (CourseTypeActivity): the three path blocks, whose clicks go to
 * the activity variable.
 */
public class ActivityCourseTypeBinding extends ViewDataBinding {

    public final LinearLayout layoutInTrend;
    public final LinearLayout layoutAppDev;
    public final LinearLayout layoutWebTech;

    /** The screen (variable activity); its onClick gets the clicks of the three path blocks. */
    protected CourseTypeActivity mActivity;

    public ActivityCourseTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutInTrend = root.findViewById(R.id.layoutInTrend);
        layoutAppDev = root.findViewById(R.id.layoutAppDev);
        layoutWebTech = root.findViewById(R.id.layoutWebTech);
    }

    /** Stores activity; the next executeBindings() applies it. */
    public void setActivity(CourseTypeActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final CourseTypeActivity activity = mActivity;
        View.OnClickListener listener = activity == null ? null : activity::onClick;
        layoutInTrend.setOnClickListener(listener);
        layoutAppDev.setOnClickListener(listener);
        layoutWebTech.setOnClickListener(listener);
    }
}
