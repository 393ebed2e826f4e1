package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_program, which no screen shows yet: its root alone. */
public class ActivityProgramBinding extends ViewDataBinding {

    public ActivityProgramBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
