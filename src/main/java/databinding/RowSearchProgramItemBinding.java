package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_search_program_item, which no screen shows yet: its root alone. */
public class RowSearchProgramItemBinding extends ViewDataBinding {

    public RowSearchProgramItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
