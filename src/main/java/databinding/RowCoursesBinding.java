package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_courses, which no screen shows yet: its root alone. */
public class RowCoursesBinding extends ViewDataBinding {

    public RowCoursesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
