package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_learn_items, which no screen shows yet: its root alone. */
public class RowLearnItemsBinding extends ViewDataBinding {

    public RowLearnItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
