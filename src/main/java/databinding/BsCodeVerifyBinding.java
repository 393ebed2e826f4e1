package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bs_code_verify, which no screen shows yet: its root alone. */
public class BsCodeVerifyBinding extends ViewDataBinding {

    public BsCodeVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
