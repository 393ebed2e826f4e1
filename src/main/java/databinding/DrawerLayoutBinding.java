package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout drawer_layout, which no screen shows yet: its root alone. */
public class DrawerLayoutBinding extends ViewDataBinding {

    public DrawerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
