package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_courses_new_badge, which no screen shows yet: its root alone. */
public class RowCoursesNewBadgeBinding extends ViewDataBinding {

    public RowCoursesNewBadgeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
