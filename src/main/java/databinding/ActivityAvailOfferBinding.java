/*
 * Looks up the offer screen's five views by id once, when the binding is built, and keeps them in
 * final fields for the screen to fill and wire up. Nothing is bound from data here, and a view
 * whose id is missing from the layout leaves its field null.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_avail_offer (AvailOfferActivity): the offer's title, message and
 * promo code, the avail and close buttons.
 */
public class ActivityAvailOfferBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvCode;
    public final Button btnAvail;

    public ActivityAvailOfferBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no data change ever triggers a rebind.
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        tvCode = root.findViewById(R.id.tvCode);
        btnAvail = root.findViewById(R.id.btnAvail);
    }
}
