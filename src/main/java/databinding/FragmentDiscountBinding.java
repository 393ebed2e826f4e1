package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_discount, which no screen shows yet: its root alone. */
public class FragmentDiscountBinding extends ViewDataBinding {

    public FragmentDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
