package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_sign_up (SignUpFragment): the sign-in choices, the log-in link and the
 * progress bar. The click listener goes to the choices and the link.
 */
public class FragmentSignUpBinding extends ViewDataBinding {

    public final Button buttonFacebook;
    public final Button buttonGoogle;
    public final Button buttonEmail;
    public final Button buttonSkip;
    public final TextView textLogin;
    public final ProgressBar progressBar;

    /** The fragment's click handler (variable clickListener), set on the choices and the log-in link. */
    protected View.OnClickListener mClickListener;

    public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        buttonFacebook = root.findViewById(R.id.buttonFacebook);
        buttonGoogle = root.findViewById(R.id.buttonGoogle);
        buttonEmail = root.findViewById(R.id.buttonEmail);
        buttonSkip = root.findViewById(R.id.buttonSkip);
        textLogin = root.findViewById(R.id.textLogin);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /** Stores clickListener; the next executeBindings() applies it. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        View.OnClickListener listener = mClickListener;
        textLogin.setOnClickListener(listener);
        buttonFacebook.setOnClickListener(listener);
        buttonGoogle.setOnClickListener(listener);
        buttonEmail.setOnClickListener(listener);
        buttonSkip.setOnClickListener(listener);
    }
}
