package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout activity_main (MainActivity): the root, the loading shimmers, the error line and the
 * pro button.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public final FrameLayout layoutRoot;
    public final ShimmerFrameLayout shimmerLayout;
    public final ShimmerFrameLayout progressView;
    public final TextView errorView;
    public final Button btnAction;

    /** The screen's click handler (variable clickListener). */
    protected View.OnClickListener mClickListener;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutRoot = root.findViewById(R.id.layoutRoot);
        shimmerLayout = root.findViewById(R.id.shimmerLayout);
        progressView = root.findViewById(R.id.progressView);
        errorView = root.findViewById(R.id.errorView);
        btnAction = root.findViewById(R.id.btnAction);
    }

    /**
     * Stores clickListener. No view of this layout sends its clicks to it (the screen's onClick
     * handles none of them), so executeBindings() has nothing to apply.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }
}
