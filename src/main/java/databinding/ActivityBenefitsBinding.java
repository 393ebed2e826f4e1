package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_benefits, which no screen shows yet: its root alone. */
public class ActivityBenefitsBinding extends ViewDataBinding {

    public ActivityBenefitsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
