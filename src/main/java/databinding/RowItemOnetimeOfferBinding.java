package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_item_onetime_offer, which no screen shows yet: its root alone. */
public class RowItemOnetimeOfferBinding extends ViewDataBinding {

    public RowItemOnetimeOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
