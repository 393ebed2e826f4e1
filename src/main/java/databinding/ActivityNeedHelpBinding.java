/*
 * Collects the views of the support form by id at construction: a country picker, phone, email and
 * message inputs, the send button and a progress bar. The binding has no variables or listeners,
 * so reading and checking the input and showing progress are left to the screen.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

/**
 * Binding of layout activity_need_help (NeedHelpActivity): the support request form.
 */
public class ActivityNeedHelpBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final CountryCodePicker ccp;
    public final EditText etPhone;
    public final EditText etEmail;
    public final EditText etMessage;
    public final Button btnSend;
    public final ProgressBar progressBar;

    /**
     * Each field is null if the layout has no view with its id.
     */
    public ActivityNeedHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.ivClose);
        ccp = root.findViewById(R.id.ccp);
        etPhone = root.findViewById(R.id.etPhone);
        etEmail = root.findViewById(R.id.etEmail);
        etMessage = root.findViewById(R.id.etMessage);
        btnSend = root.findViewById(R.id.btnSend);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
