package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_compiler, which no screen shows yet: its root alone. */
public class FragmentCompilerBinding extends ViewDataBinding {

    public FragmentCompilerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
