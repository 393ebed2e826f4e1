package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_learn_completed_items, which no screen shows yet: its root alone. */
public class RowLearnCompletedItemsBinding extends ViewDataBinding {

    public RowLearnCompletedItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
