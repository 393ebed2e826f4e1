package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout toolbar_with_text, which no screen shows yet: its root alone. */
public class ToolbarWithTextBinding extends ViewDataBinding {

    public ToolbarWithTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
