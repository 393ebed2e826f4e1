package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_sign_up_email, which no screen shows yet: its root alone. */
public class FragmentSignUpEmailBinding extends ViewDataBinding {

    public FragmentSignUpEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
