package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_program_view, which no screen shows yet: its root alone. */
public class FragmentProgramViewBinding extends ViewDataBinding {

    public FragmentProgramViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
