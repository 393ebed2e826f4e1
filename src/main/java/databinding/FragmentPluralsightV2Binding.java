package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_pluralsight_v2, which no screen shows yet: its root alone. */
public class FragmentPluralsightV2Binding extends ViewDataBinding {

    public FragmentPluralsightV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
