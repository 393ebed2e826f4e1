package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_courses_index, which no screen shows yet: its root alone. */
public class RowCoursesIndexBinding extends ViewDataBinding {

    public RowCoursesIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
