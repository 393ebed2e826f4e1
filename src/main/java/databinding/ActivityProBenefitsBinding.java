package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ab.java.programming.R;

/**
 * Binding of layout activity_pro_benefits: the pro benefits screen, left through imgBack or
 * btnNext.
 */
public class ActivityProBenefitsBinding extends ViewDataBinding {
    public final ImageView imgBack;
    public final Button btnNext;

    /** Handles clicks on imgBack and btnNext. */
    private View.OnClickListener clickListener;
    private boolean clickListenerDirty;

    public ActivityProBenefitsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imgBack = root.findViewById(R.id.imgBack);
        btnNext = root.findViewById(R.id.btnNext);
    }

    /** Sets the listener for imgBack and btnNext; it reaches the views on the next rebind. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerDirty) {
            clickListenerDirty = false;
            imgBack.setOnClickListener(clickListener);
            btnNext.setOnClickListener(clickListener);
        }
    }
}
