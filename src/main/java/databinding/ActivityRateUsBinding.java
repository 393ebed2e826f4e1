package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout activity_rate_us (RateUsActivity): toolbar, rate and feedback buttons, and the blur
 * layer shown behind the feedback sheet. The click listener goes to both buttons.
 */
public class ActivityRateUsBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final Button btnRate;
    public final Button btnFeedback;
    public final BlurView blurView;

    /** The screen's click handler (variable clickListener), set on btnRate and btnFeedback. */
    protected View.OnClickListener mClickListener;

    public ActivityRateUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        btnRate = root.findViewById(R.id.btnRate);
        btnFeedback = root.findViewById(R.id.btnFeedback);
        blurView = root.findViewById(R.id.blurView);
    }

    /** Stores clickListener; the next executeBindings() applies it. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        View.OnClickListener listener = mClickListener;
        btnRate.setOnClickListener(listener);
        btnFeedback.setOnClickListener(listener);
    }
}
