package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bs_recover_password, which no screen shows yet: its root alone. */
public class BsRecoverPasswordBinding extends ViewDataBinding {

    public BsRecoverPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
