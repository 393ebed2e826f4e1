package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_courses_full, which no screen shows yet: its root alone. */
public class RowCoursesFullBinding extends ViewDataBinding {

    public RowCoursesFullBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
