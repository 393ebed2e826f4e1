package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_course_completed, which no screen shows yet: its root alone. */
public class ActivityCourseCompletedBinding extends ViewDataBinding {

    public ActivityCourseCompletedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
