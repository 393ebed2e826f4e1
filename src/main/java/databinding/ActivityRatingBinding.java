package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_rating, which no screen shows yet: its root alone. */
public class ActivityRatingBinding extends ViewDataBinding {

    public ActivityRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
