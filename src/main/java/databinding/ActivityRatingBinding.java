package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_rating: the progress indicator shown behind the rating sheet. */
public class ActivityRatingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ActivityRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
