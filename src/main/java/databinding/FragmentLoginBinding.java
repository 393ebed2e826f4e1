/*
 * Finds eight views of the sign-in step by id when the binding is built and exposes them as final
 * fields. The binding defines no variables and overrides no binding pass. Showing the progress
 * bar, enabling the buttons and reading the email text are all done by the code that holds it.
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

/**
 * Binding of layout fragment_login (SignUpStepFragment): back, title, message, the email field with
 * its continue button, the Google and email choices, and a progress bar.
 */
public class FragmentLoginBinding extends ViewDataBinding {

    public final ImageView imageBack;
    public final TextView textTitle;
    public final TextView textMessage;
    public final EditText editEmail;
    public final Button buttonContinue;
    public final Button buttonGoogle;
    public final Button buttonEmail;
    public final ProgressBar progressBar;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The superclass is given no observable fields to track. Each lookup below returns null
        // when the layout has no view with that id.
        super(bindingComponent, root, 0);
        imageBack = root.findViewById(R.id.imageBack);
        textTitle = root.findViewById(R.id.textTitle);
        textMessage = root.findViewById(R.id.textMessage);
        editEmail = root.findViewById(R.id.editEmail);
        buttonContinue = root.findViewById(R.id.buttonContinue);
        buttonGoogle = root.findViewById(R.id.buttonGoogle);
        buttonEmail = root.findViewById(R.id.buttonEmail);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
