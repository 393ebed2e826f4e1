package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout row_item_scratch_card_offer, which no screen shows yet: its root alone. */
public class RowItemScratchCardOfferBinding extends ViewDataBinding {

    public RowItemScratchCardOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
