package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bs_get_feedback, the feedback bottom sheet of RateUsActivity (which inflates it
 * plainly and finds these views by id).
 */
public class BsGetFeedbackBinding extends ViewDataBinding {

    public final ImageView imgCross;
    public final EditText edtFeedback;
    public final Button btnSubmit;
    public final ProgressBar progressSync;

    public BsGetFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imgCross = root.findViewById(R.id.img_cross);
        edtFeedback = root.findViewById(R.id.edt_feedback);
        btnSubmit = root.findViewById(R.id.btn_submit);
        progressSync = root.findViewById(R.id.progress_sync);
    }
}
