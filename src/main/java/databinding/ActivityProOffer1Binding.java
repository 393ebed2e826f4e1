package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_pro_offer1, which no screen shows yet: its root alone. */
public class ActivityProOffer1Binding extends ViewDataBinding {

    public ActivityProOffer1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
