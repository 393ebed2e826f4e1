package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_unlock_by, which no screen shows yet: its root alone. */
public class FragmentUnlockByBinding extends ViewDataBinding {

    public FragmentUnlockByBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
