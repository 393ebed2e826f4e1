package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ab.java.programming.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_single_time_offer1: the second one-time offer page with its countdown
 * bar, the offer content (top text, benefits list, best-value badge, cut price), the purchase
 * button, a loading indicator and the blur overlay shown behind sheets.
 */
public class ActivitySingleTimeOffer1Binding extends ViewDataBinding {
    public final ImageView btnClose;
    public final TextView btnSkip;
    public final ProgressBar progressTimer;
    public final ProgressBar progressBar;
    public final LinearLayout layoutOffer;
    public final TextView tvTopText;
    public final RecyclerView rvOfferItems;
    public final TextView tvBestValue;
    public final TextView tvCutPrice;
    public final Button btnPurchase;
    public final BlurView blurView;

    /** Handles clicks on btnClose, btnSkip and btnPurchase. */
    private View.OnClickListener clickListener;
    private boolean clickListenerDirty;

    public ActivitySingleTimeOffer1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnClose = root.findViewById(R.id.btnClose);
        btnSkip = root.findViewById(R.id.btnSkip);
        progressTimer = root.findViewById(R.id.progressTimer);
        progressBar = root.findViewById(R.id.progressBar);
        layoutOffer = root.findViewById(R.id.layoutOffer);
        tvTopText = root.findViewById(R.id.tvTopText);
        rvOfferItems = root.findViewById(R.id.rvOfferItems);
        tvBestValue = root.findViewById(R.id.tvBestValue);
        tvCutPrice = root.findViewById(R.id.tvCutPrice);
        btnPurchase = root.findViewById(R.id.btnPurchase);
        blurView = root.findViewById(R.id.blurView);
    }

    /**
     * Sets the listener for btnClose, btnSkip and btnPurchase; it reaches the views on the next
     * rebind.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerDirty) {
            clickListenerDirty = false;
            btnClose.setOnClickListener(clickListener);
            btnSkip.setOnClickListener(clickListener);
            btnPurchase.setOnClickListener(clickListener);
        }
    }
}
