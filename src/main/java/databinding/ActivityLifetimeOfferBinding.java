/*
 * Resolves the nine views of the offer layout by id when the binding is built and keeps them in
 * final fields for the screen to fill. The binding holds no variables, so nothing here changes a
 * view after construction.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_lifetime_offer (LifetimeOfferActivity): the offer's texts and prices,
 * the buy and close buttons, the progress bar and the blur layer behind sheets.
 */
public class ActivityLifetimeOfferBinding extends ViewDataBinding {

    public final LinearLayout layoutContent;
    public final ImageView ivClose;
    public final TextView tvTopText;
    public final TextView tvBadge;
    public final TextView tvPrice;
    public final TextView tvCutPrice;
    public final ProgressBar progressBar;
    public final Button btnBuy;
    public final BlurView blurView;

    public ActivityLifetimeOfferBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to the superclass is the number of observable fields this binding watches:
        // none.
        super(bindingComponent, root, 0);
        layoutContent = root.findViewById(R.id.layoutContent);
        ivClose = root.findViewById(R.id.ivClose);
        tvTopText = root.findViewById(R.id.tvTopText);
        tvBadge = root.findViewById(R.id.tvBadge);
        tvPrice = root.findViewById(R.id.tvPrice);
        tvCutPrice = root.findViewById(R.id.tvCutPrice);
        progressBar = root.findViewById(R.id.progressBar);
        btnBuy = root.findViewById(R.id.btnBuy);
        // Looked up from the same root as the other views, so it is null if the layout has no view
        // with this id.
        blurView = root.findViewById(R.id.blurView);
    }
}
