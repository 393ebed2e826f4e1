package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_compiler, which no screen shows yet: its root alone. */
public class ActivityCompilerBinding extends ViewDataBinding {

    public ActivityCompilerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
