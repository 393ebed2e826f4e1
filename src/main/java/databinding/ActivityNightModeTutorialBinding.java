package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_night_mode_tutorial, which no screen shows yet: its root alone. */
public class ActivityNightModeTutorialBinding extends ViewDataBinding {

    public ActivityNightModeTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
