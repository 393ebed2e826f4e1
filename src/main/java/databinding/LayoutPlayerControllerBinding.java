package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_player_controller, which no screen shows yet: its root alone. */
public class LayoutPlayerControllerBinding extends ViewDataBinding {

    public LayoutPlayerControllerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
