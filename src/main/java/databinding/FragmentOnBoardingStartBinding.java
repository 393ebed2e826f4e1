package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_on_boarding_start (OnBoardingActivity's welcome page): its root alone. */
public class FragmentOnBoardingStartBinding extends ViewDataBinding {

    public FragmentOnBoardingStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
