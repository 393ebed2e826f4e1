package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_progress_sync, which no screen shows yet: its root alone. */
public class ActivityProgressSyncBinding extends ViewDataBinding {

    public ActivityProgressSyncBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
