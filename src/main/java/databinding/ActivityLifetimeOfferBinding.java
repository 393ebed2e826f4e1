package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_lifetime_offer, which no screen shows yet: its root alone. */
public class ActivityLifetimeOfferBinding extends ViewDataBinding {

    public ActivityLifetimeOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
