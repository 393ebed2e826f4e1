package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_why_pro, which no screen shows yet: its root alone. */
public class LayoutWhyProBinding extends ViewDataBinding {

    public LayoutWhyProBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
