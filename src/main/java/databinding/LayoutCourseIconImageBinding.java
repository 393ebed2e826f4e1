package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_course_icon_image, which no screen shows yet: its root alone. */
public class LayoutCourseIconImageBinding extends ViewDataBinding {

    public LayoutCourseIconImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
