package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_discount, which no screen shows yet: its root alone. */
public class ActivityDiscountBinding extends ViewDataBinding {

    public ActivityDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
