package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_on_boarding_end (OnBoardingActivity's last page; its content is the activity's): its root alone. */
public class FragmentOnBoardingEndBinding extends ViewDataBinding {

    public FragmentOnBoardingEndBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
