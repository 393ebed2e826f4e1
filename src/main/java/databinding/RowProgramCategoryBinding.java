package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_program_category, which no screen shows yet: its root alone. */
public class RowProgramCategoryBinding extends ViewDataBinding {

    public RowProgramCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
