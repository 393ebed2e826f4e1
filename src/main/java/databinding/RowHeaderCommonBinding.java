package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_header_common, which no screen shows yet: its root alone. */
public class RowHeaderCommonBinding extends ViewDataBinding {

    public RowHeaderCommonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
