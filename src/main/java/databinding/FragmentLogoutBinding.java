package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_logout (LogoutFragment): the farewell message and the logout and cancel
 * buttons, whose clicks go to the click listener.
 */
public class FragmentLogoutBinding extends ViewDataBinding {

    public final TextView messageText;
    public final Button logoutButton;
    public final Button cancelButton;

    /** The fragment's click handler (variable clickListener), set on both buttons. */
    protected View.OnClickListener mClickListener;

    public FragmentLogoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        messageText = root.findViewById(R.id.messageText);
        logoutButton = root.findViewById(R.id.logoutButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    /** Stores clickListener; the next executeBindings() applies it. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        View.OnClickListener listener = mClickListener;
        logoutButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }
}
