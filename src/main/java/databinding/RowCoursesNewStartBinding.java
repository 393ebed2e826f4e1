package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_courses_new_start, which no screen shows yet: its root alone. */
public class RowCoursesNewStartBinding extends ViewDataBinding {

    public RowCoursesNewStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
