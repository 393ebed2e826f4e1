package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_program_detail, which no screen shows yet: its root alone. */
public class ActivityProgramDetailBinding extends ViewDataBinding {

    public ActivityProgramDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
