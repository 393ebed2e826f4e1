/*
 * Gives the email sign-up form its views as fields, each found once by id under the layout root.
 * The binding sets no values and no listeners, so the fragment that uses it wires everything
 * itself.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of layout fragment_sign_up_email (EmailSignUpFragment, the email sign-up form): back, email,
 * password, sign-up button, recovery link, progress bar and the blur layer behind sheets.
 */
public class FragmentSignUpEmailBinding extends ViewDataBinding {

    public final ImageView imageBack;
    public final EditText editEmail;
    public final EditText editPassword;
    public final Button buttonSignUp;
    public final TextView textForgotPassword;
    public final ProgressBar progressBar;
    public final BlurView overlayView;

    public FragmentSignUpEmailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields for data binding to watch, so nothing in this
        // binding triggers a rebind by itself.
        super(bindingComponent, root, 0);
        // Each lookup returns null when the layout has no view with that id, and that field then
        // stays null for the life of the binding.
        imageBack = root.findViewById(R.id.imageBack);
        editEmail = root.findViewById(R.id.editEmail);
        editPassword = root.findViewById(R.id.editPassword);
        buttonSignUp = root.findViewById(R.id.buttonSignUp);
        textForgotPassword = root.findViewById(R.id.textForgotPassword);
        progressBar = root.findViewById(R.id.progressBar);
        overlayView = root.findViewById(R.id.overlayView);
    }
}
