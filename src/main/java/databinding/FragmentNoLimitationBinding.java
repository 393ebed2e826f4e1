package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_no_limitation, which no screen shows yet: its root alone. */
public class FragmentNoLimitationBinding extends ViewDataBinding {

    public FragmentNoLimitationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
