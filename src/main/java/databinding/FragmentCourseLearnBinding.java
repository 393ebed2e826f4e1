package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_course_learn, which no screen shows yet: its root alone. */
public class FragmentCourseLearnBinding extends ViewDataBinding {

    public FragmentCourseLearnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
