package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_pro_billing, which no screen shows yet: its root alone. */
public class FragmentProBillingBinding extends ViewDataBinding {

    public FragmentProBillingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
