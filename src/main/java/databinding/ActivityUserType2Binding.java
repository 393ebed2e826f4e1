package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.modules.onboarding.UserTypeActivity2;

/**
 * Binding of layout activity_user_type2 (UserTypeActivity2): start and search, their content block and
 * the progress bar. The activity variable handles the clicks of both buttons.
 */
public class ActivityUserType2Binding extends ViewDataBinding {

    public final LinearLayout layoutContent;
    public final Button buttonStart;
    public final Button buttonSearch;
    public final ProgressBar progressBar;

    /** The screen (variable activity); its onClick gets the clicks of both buttons. */
    protected UserTypeActivity2 mActivity;

    public ActivityUserType2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutContent = root.findViewById(R.id.layoutContent);
        buttonStart = root.findViewById(R.id.buttonStart);
        buttonSearch = root.findViewById(R.id.buttonSearch);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /** Stores activity; the next executeBindings() applies it. */
    public void setActivity(UserTypeActivity2 activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final UserTypeActivity2 activity = mActivity;
        View.OnClickListener listener = activity == null ? null : activity::onClick;
        buttonStart.setOnClickListener(listener);
        buttonSearch.setOnClickListener(listener);
    }
}
