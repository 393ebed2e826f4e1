package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.models.pro.billing.SpecialTriggerDiscount;

import ab.java.programming.R;

/**
 * Binding of layout activity_special_trigger_discount: the discount offered on leaving the pro
 * screen, with its promo code, the close and claim buttons and a loading indicator.
 */
public class ActivitySpecialTriggerDiscountBinding extends ViewDataBinding {
    public final ImageView buttonClose;
    public final TextView tvPromoCode;
    public final Button buttonClaim;
    public final ProgressBar progressBar;

    /** The loaded discount; its promo code is shown in tvPromoCode. */
    private SpecialTriggerDiscount discount;
    private boolean discountDirty;

    /** Handles clicks on buttonClose and buttonClaim. */
    private View.OnClickListener listener;
    private boolean listenerDirty;

    public ActivitySpecialTriggerDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        buttonClose = root.findViewById(R.id.buttonClose);
        tvPromoCode = root.findViewById(R.id.tvPromoCode);
        buttonClaim = root.findViewById(R.id.buttonClaim);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /** Sets the discount shown; it reaches the views on the next rebind. */
    public void setDiscount(SpecialTriggerDiscount discount) {
        this.discount = discount;
        discountDirty = true;
        requestRebind();
    }

    /**
     * Sets the listener for buttonClose and buttonClaim; it reaches the views on the next rebind.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        listenerDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (discountDirty) {
            discountDirty = false;
            tvPromoCode.setText(discount == null ? null : discount.getPromoCode());
        }
        if (listenerDirty) {
            listenerDirty = false;
            buttonClose.setOnClickListener(listener);
            buttonClaim.setOnClickListener(listener);
        }
    }
}
