package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_avail_offer, which no screen shows yet: its root alone. */
public class ActivityAvailOfferBinding extends ViewDataBinding {

    public ActivityAvailOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
