package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_common_search_bar, which no screen shows yet: its root alone. */
public class LayoutCommonSearchBarBinding extends ViewDataBinding {

    public LayoutCommonSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
