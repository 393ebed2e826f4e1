package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_intro_video, which no screen shows yet: its root alone. */
public class ActivityIntroVideoBinding extends ViewDataBinding {

    public ActivityIntroVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
