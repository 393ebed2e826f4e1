package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_why_learn, which no screen shows yet: its root alone. */
public class ActivityWhyLearnBinding extends ViewDataBinding {

    public ActivityWhyLearnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
