package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_pro_lifetime, which no screen shows yet: its root alone. */
public class FragmentProLifetimeBinding extends ViewDataBinding {

    public FragmentProLifetimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
