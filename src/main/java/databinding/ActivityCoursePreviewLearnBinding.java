package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_course_preview_learn, which no screen shows yet: its root alone. */
public class ActivityCoursePreviewLearnBinding extends ViewDataBinding {

    public ActivityCoursePreviewLearnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
