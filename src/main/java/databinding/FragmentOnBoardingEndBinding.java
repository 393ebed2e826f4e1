package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_on_boarding_end, which no screen shows yet: its root alone. */
public class FragmentOnBoardingEndBinding extends ViewDataBinding {

    public FragmentOnBoardingEndBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
