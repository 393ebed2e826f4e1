package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_list_header, which no screen shows yet: its root alone. */
public class LayoutListHeaderBinding extends ViewDataBinding {

    public LayoutListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
