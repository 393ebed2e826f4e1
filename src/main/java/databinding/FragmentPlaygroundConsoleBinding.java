package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_playground_console, which no screen shows yet: its root alone. */
public class FragmentPlaygroundConsoleBinding extends ViewDataBinding {

    public FragmentPlaygroundConsoleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
