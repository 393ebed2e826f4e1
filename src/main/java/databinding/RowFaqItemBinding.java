package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_faq_item, which no screen shows yet: its root alone. */
public class RowFaqItemBinding extends ViewDataBinding {

    public RowFaqItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
