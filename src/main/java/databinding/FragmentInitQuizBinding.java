package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_init_quiz (the quiz intro): the start (primary) button, which starts
 * transparent and is faded in, and the secondary button.
 */
public class FragmentInitQuizBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;

    @Nullable
    private View.OnClickListener clickListener;
    private boolean clickListenerChanged;

    public FragmentInitQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    /** Sets the listener of the primary and secondary buttons. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerChanged = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerChanged) {
            clickListenerChanged = false;
            primaryButton.setOnClickListener(clickListener);
            secondaryButton.setOnClickListener(clickListener);
        }
    }
}
