package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_playground_output, which no screen shows yet: its root alone. */
public class FragmentPlaygroundOutputBinding extends ViewDataBinding {

    public FragmentPlaygroundOutputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
