package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ab.java.programming.R;

/**
 * Binding of layout activity_special_discount: the discount screen with its background image or
 * animation, greeting, message, discount image or animation, the countdown block (a column of
 * number, divider and label per unit) and the offer button.
 */
public class ActivitySpecialDiscountBinding extends ViewDataBinding {
    /** The layout's root, which carries the screen's background colour or gradient. */
    public final FrameLayout layoutRoot;
    /** Background picture: a Glide image, or a Lottie animation loaded from a url. */
    public final LottieAnimationView ivBackground;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvMessage;
    /** Discount picture: a Glide image or gif, or a Lottie animation loaded from a url. */
    public final LottieAnimationView ivDiscount;
    public final LinearLayout layoutTimer;
    public final TextView tvExpiresIn;
    public final TextView tvDivider;
    public final TextView tvDays;
    public final TextView tvDividerDays;
    public final TextView tvLabelDays;
    public final TextView tvHours;
    public final TextView tvDividerHours;
    public final TextView tvLabelHours;
    public final TextView tvMinutes;
    public final TextView tvDividerMinutes;
    public final TextView tvLabelMinutes;
    public final TextView tvSeconds;
    public final TextView tvDividerSeconds;
    public final Button btnOffer;

    /** Handles clicks on ivClose and btnOffer. */
    private View.OnClickListener clickListener;
    private boolean clickListenerDirty;

    public ActivitySpecialDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutRoot = root.findViewById(R.id.layoutRoot);
        ivBackground = root.findViewById(R.id.ivBackground);
        ivClose = root.findViewById(R.id.ivClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        ivDiscount = root.findViewById(R.id.ivDiscount);
        layoutTimer = root.findViewById(R.id.layoutTimer);
        tvExpiresIn = root.findViewById(R.id.tvExpiresIn);
        tvDivider = root.findViewById(R.id.tvDivider);
        tvDays = root.findViewById(R.id.tvDays);
        tvDividerDays = root.findViewById(R.id.tvDividerDays);
        tvLabelDays = root.findViewById(R.id.tvLabelDays);
        tvHours = root.findViewById(R.id.tvHours);
        tvDividerHours = root.findViewById(R.id.tvDividerHours);
        tvLabelHours = root.findViewById(R.id.tvLabelHours);
        tvMinutes = root.findViewById(R.id.tvMinutes);
        tvDividerMinutes = root.findViewById(R.id.tvDividerMinutes);
        tvLabelMinutes = root.findViewById(R.id.tvLabelMinutes);
        tvSeconds = root.findViewById(R.id.tvSeconds);
        tvDividerSeconds = root.findViewById(R.id.tvDividerSeconds);
        btnOffer = root.findViewById(R.id.btnOffer);
    }

    /** Sets the listener for ivClose and btnOffer; it reaches the views on the next rebind. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerDirty) {
            clickListenerDirty = false;
            ivClose.setOnClickListener(clickListener);
            btnOffer.setOnClickListener(clickListener);
        }
    }
}
