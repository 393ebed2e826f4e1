package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bs_reset_password, which no screen shows yet: its root alone. */
public class BsResetPasswordBinding extends ViewDataBinding {

    public BsResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
