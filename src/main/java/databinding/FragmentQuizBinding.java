package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.custom.view.PageIndicatorQuizView;

/**
 * Binding of layout fragment_quiz (the quiz runner): the back button, the page indicator and the
 * container that holds the current question's view.
 */
public class FragmentQuizBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final PageIndicatorQuizView pageIndicator;
    /** Holds one question view at a time. */
    public final FrameLayout container;

    public FragmentQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        pageIndicator = root.findViewById(R.id.pageIndicator);
        container = root.findViewById(R.id.container);
    }
}
