package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bs_change_avatar, which no screen shows yet: its root alone. */
public class BsChangeAvatarBinding extends ViewDataBinding {

    public BsChangeAvatarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
