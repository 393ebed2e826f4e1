package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_profile_v2, which no screen shows yet: its root alone. */
public class ActivityProfileV2Binding extends ViewDataBinding {

    public ActivityProfileV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
