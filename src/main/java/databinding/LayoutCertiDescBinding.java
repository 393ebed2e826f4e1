package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_certi_desc, which no screen shows yet: its root alone. */
public class LayoutCertiDescBinding extends ViewDataBinding {

    public LayoutCertiDescBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
