package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ab.java.programming.R;

import eightbitlab.com.blurview.BlurView;

import scratch.ScratchView;

/**
 * Binding of layout activity_scratch_card_offer: the scratch card offer with its title, the card,
 * the won discount, the price, the benefits list, the upgrade button, a loading indicator and the
 * blur overlay shown behind sheets.
 */
public class ActivityScratchCardOfferBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvScratchTitle;
    public final ScratchView scratchView;
    public final TextView tvYouWon;
    public final TextView priceText;
    public final RecyclerView rvOffers;
    public final Button btnUpgrade;
    public final ProgressBar progressBar;
    public final BlurView blurView;

    /** Handles clicks on ivClose and btnUpgrade. */
    private View.OnClickListener clickListener;
    private boolean clickListenerDirty;

    public ActivityScratchCardOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        tvScratchTitle = root.findViewById(R.id.tvScratchTitle);
        scratchView = root.findViewById(R.id.scratchView);
        tvYouWon = root.findViewById(R.id.tvYouWon);
        priceText = root.findViewById(R.id.priceText);
        rvOffers = root.findViewById(R.id.rvOffers);
        btnUpgrade = root.findViewById(R.id.btnUpgrade);
        progressBar = root.findViewById(R.id.progressBar);
        blurView = root.findViewById(R.id.blurView);
    }

    /** Sets the listener for ivClose and btnUpgrade; it reaches the views on the next rebind. */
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
            btnUpgrade.setOnClickListener(clickListener);
        }
    }
}
