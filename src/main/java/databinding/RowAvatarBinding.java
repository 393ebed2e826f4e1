package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_avatar, which no screen shows yet: its root alone. */
public class RowAvatarBinding extends ViewDataBinding {

    public RowAvatarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
