package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bs_need_help, which no screen shows yet: its root alone. */
public class BsNeedHelpBinding extends ViewDataBinding {

    public BsNeedHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
