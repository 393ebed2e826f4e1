package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sign_up (SignUpActivity): the container of the sign-up fragments.
 */
public class ActivitySignUpBinding extends ViewDataBinding {

    public final FrameLayout container;

    public ActivitySignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
    }
}
