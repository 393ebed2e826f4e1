package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bs_recover_password (EmailSignUpFragment's recovery-code sheet): close, the row of
 * code fields, a progress bar and the verify button.
 */
public class BsRecoverPasswordBinding extends ViewDataBinding {

    public final ImageView imageClose;
    public final LinearLayout layoutCode;
    public final ProgressBar progressBar;
    public final Button buttonVerify;

    public BsRecoverPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageClose = root.findViewById(R.id.imageClose);
        layoutCode = root.findViewById(R.id.layoutCode);
        progressBar = root.findViewById(R.id.progressBar);
        buttonVerify = root.findViewById(R.id.buttonVerify);
    }
}
