package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_courses_new_end, which no screen shows yet: its root alone. */
public class RowCoursesNewEndBinding extends ViewDataBinding {

    public RowCoursesNewEndBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
