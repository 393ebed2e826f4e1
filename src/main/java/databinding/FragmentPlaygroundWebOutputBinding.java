package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_playground_web_output, which no screen shows yet: its root alone. */
public class FragmentPlaygroundWebOutputBinding extends ViewDataBinding {

    public FragmentPlaygroundWebOutputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
