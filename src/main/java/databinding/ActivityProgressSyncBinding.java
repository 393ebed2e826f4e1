/*
 * Looks up the loading block, its progress bar and text, the error block and its retry button by
 * id once, when the binding is built, and keeps them in final fields. It declares no variables and
 * overrides no executeBindings, so callers set visibility and listeners on these fields
 * themselves.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_progress_sync (ProgressSyncActivity): the loading block (progress bar
 * and rotating text) and the error block with its retry button.
 */
public class ActivityProgressSyncBinding extends ViewDataBinding {

    public final LinearLayout layoutLoading;
    public final ProgressBar progressBar;
    public final TextView loadingText;
    public final LinearLayout layoutError;
    public final Button buttonRetry;

    public ActivityProgressSyncBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed up means no observable fields are tracked, so nothing here triggers a
        // rebind.
        super(bindingComponent, root, 0);
        layoutLoading = root.findViewById(R.id.layoutLoading);
        progressBar = root.findViewById(R.id.progressBar);
        loadingText = root.findViewById(R.id.loadingText);
        layoutError = root.findViewById(R.id.layoutError);
        buttonRetry = root.findViewById(R.id.buttonRetry);
    }
}
