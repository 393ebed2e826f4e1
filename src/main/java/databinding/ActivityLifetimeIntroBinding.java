package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_lifetime_intro, which no screen shows yet: its root alone. */
public class ActivityLifetimeIntroBinding extends ViewDataBinding {

    public ActivityLifetimeIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
