package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_learn, which no screen shows yet: its root alone. */
public class FragmentLearnBinding extends ViewDataBinding {

    public FragmentLearnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
