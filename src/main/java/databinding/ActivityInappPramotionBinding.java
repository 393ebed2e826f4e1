package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_inapp_pramotion (InAppPromotionActivity): close, description and the
 * try-it button. The click listener goes to close and try-it.
 */
public class ActivityInappPramotionBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final TextView tvDescription;
    public final Button btnNewExp;

    /** The screen's click handler (variable clickListener), set on ivClose and btnNewExp. */
    protected View.OnClickListener mClickListener;

    public ActivityInappPramotionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        tvDescription = root.findViewById(R.id.tvDescription);
        btnNewExp = root.findViewById(R.id.btnNewExp);
    }

    /** Stores clickListener; the next executeBindings() applies it. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        View.OnClickListener listener = mClickListener;
        ivClose.setOnClickListener(listener);
        btnNewExp.setOnClickListener(listener);
    }
}
