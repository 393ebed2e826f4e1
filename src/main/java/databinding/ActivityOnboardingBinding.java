package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_onboarding, which no screen shows yet: its root alone. */
public class ActivityOnboardingBinding extends ViewDataBinding {

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
