package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_coming_soon: a notice that the course is coming, with one action button. */
public class FragmentComingSoonBinding extends ViewDataBinding {

    public final Button btnAction;

    public FragmentComingSoonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnAction = root.findViewById(R.id.btnAction);
    }
}
