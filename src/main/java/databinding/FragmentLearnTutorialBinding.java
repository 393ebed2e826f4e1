package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_learn_tutorial, which no screen shows yet: its root alone. */
public class FragmentLearnTutorialBinding extends ViewDataBinding {

    public FragmentLearnTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
