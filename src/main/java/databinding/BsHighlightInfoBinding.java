package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bs_highlight_info, which no screen shows yet: its root alone. */
public class BsHighlightInfoBinding extends ViewDataBinding {

    public BsHighlightInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
