package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_courses_learn_index, which no screen shows yet: its root alone. */
public class RowCoursesLearnIndexBinding extends ViewDataBinding {

    public RowCoursesLearnIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
