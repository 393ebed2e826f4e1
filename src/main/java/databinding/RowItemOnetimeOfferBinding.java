package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ab.java.programming.R;

/**
 * Binding of layout row_item_onetime_offer: one benefit card of the one-time offer screens (its
 * gradient card, icon and text). The adapter sets every value itself, so the binding has no
 * variables.
 */
public class RowItemOnetimeOfferBinding extends ViewDataBinding {
    public final LinearLayout layoutCard;
    public final ImageView ivIcon;
    public final TextView tvDescription;

    public RowItemOnetimeOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutCard = root.findViewById(R.id.layoutCard);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvDescription = root.findViewById(R.id.tvDescription);
    }
}
