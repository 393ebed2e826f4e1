package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_item_benefits, which no screen shows yet: its root alone. */
public class RowItemBenefitsBinding extends ViewDataBinding {

    public RowItemBenefitsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
