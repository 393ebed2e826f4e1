package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_program_category, which no screen shows yet: its root alone. */
public class FragmentProgramCategoryBinding extends ViewDataBinding {

    public FragmentProgramCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
