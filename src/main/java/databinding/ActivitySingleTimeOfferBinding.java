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

import com.airbnb.lottie.LottieAnimationView;

import ab.java.programming.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_single_time_offer: the one-time offer with its countdown bar, the
 * envelope animation, the offer content (top text, benefits list, badge, cut price), the buy
 * button, a loading indicator and the blur overlay shown behind sheets.
 */
public class ActivitySingleTimeOfferBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final ImageView btnClose;
    public final ProgressBar progressTimer;
    public final ProgressBar progressLoading;
    public final LinearLayout layoutContent;
    public final LottieAnimationView animationView;
    public final TextView tvTopText;
    public final RecyclerView rvOnetimeOffer;
    public final TextView tvBadge;
    public final TextView tvCutPrice;
    public final Button btnBuy;
    public final BlurView blurView;

    /** Handles clicks on btnBack, btnClose and btnBuy. */
    private View.OnClickListener listener;
    private boolean listenerDirty;

    public ActivitySingleTimeOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnBack = root.findViewById(R.id.btnBack);
        btnClose = root.findViewById(R.id.btnClose);
        progressTimer = root.findViewById(R.id.progressTimer);
        progressLoading = root.findViewById(R.id.progressLoading);
        layoutContent = root.findViewById(R.id.layoutContent);
        animationView = root.findViewById(R.id.animationView);
        tvTopText = root.findViewById(R.id.tvTopText);
        rvOnetimeOffer = root.findViewById(R.id.rvOnetimeOffer);
        tvBadge = root.findViewById(R.id.tvBadge);
        tvCutPrice = root.findViewById(R.id.tvCutPrice);
        btnBuy = root.findViewById(R.id.btnBuy);
        blurView = root.findViewById(R.id.blurView);
    }

    /** Sets the listener for btnBack, btnClose and btnBuy; it reaches the views on the next rebind. */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        listenerDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (listenerDirty) {
            listenerDirty = false;
            btnBack.setOnClickListener(listener);
            btnClose.setOnClickListener(listener);
            btnBuy.setOnClickListener(listener);
        }
    }
}
