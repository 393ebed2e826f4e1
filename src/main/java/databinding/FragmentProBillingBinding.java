package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ab.java.programming.R;

/**
 * Binding of layout fragment_pro_billing: the pro plan part of the pro screen (the banner
 * carousel's container, the plan's price, the subscribe button and its progress). The fragment
 * sets every value itself, so the binding has no variables.
 */
public class FragmentProBillingBinding extends ViewDataBinding {
    public final FrameLayout bannerContainer;
    public final TextView tvPrice;
    public final ProgressBar progressBar;
    public final Button btnSubscribe;

    public FragmentProBillingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        tvPrice = root.findViewById(R.id.tvPrice);
        progressBar = root.findViewById(R.id.progressBar);
        btnSubscribe = root.findViewById(R.id.btnSubscribe);
    }
}
