package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.modules.onboarding.UserTypeActivity;

/**
 * Binding of layout activity_user_type (UserTypeActivity): the two choices, their content block and the
 * progress bar. The activity variable handles the clicks of both buttons.
 */
public class ActivityUserTypeBinding extends ViewDataBinding {

    public final LinearLayout layoutContent;
    public final Button buttonFirstTime;
    public final Button buttonReturning;
    public final ProgressBar progressBar;

    /** The screen (variable activity); its onClick gets the clicks of both buttons. */
    protected UserTypeActivity mActivity;

    public ActivityUserTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutContent = root.findViewById(R.id.layoutContent);
        buttonFirstTime = root.findViewById(R.id.buttonFirstTime);
        buttonReturning = root.findViewById(R.id.buttonReturning);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /** Stores activity; the next executeBindings() applies it. */
    public void setActivity(UserTypeActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final UserTypeActivity activity = mActivity;
        View.OnClickListener listener = activity == null ? null : activity::onClick;
        buttonFirstTime.setOnClickListener(listener);
        buttonReturning.setOnClickListener(listener);
    }
}
