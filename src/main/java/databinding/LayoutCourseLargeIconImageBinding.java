package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_course_large_icon_image, which no screen shows yet: its root alone. */
public class LayoutCourseLargeIconImageBinding extends ViewDataBinding {

    public LayoutCourseLargeIconImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
