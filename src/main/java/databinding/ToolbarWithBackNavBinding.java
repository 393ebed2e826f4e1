package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout toolbar_with_back_nav, which no screen shows yet: its root alone. */
public class ToolbarWithBackNavBinding extends ViewDataBinding {

    public ToolbarWithBackNavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
