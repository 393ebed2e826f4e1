package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_common_search_bar, the search bar that activity_search_course includes as
 * layoutSearch: back, the search field and an action icon.
 */
public class LayoutCommonSearchBarBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final EditText etSearch;
    public final ImageView ivAction;

    public LayoutCommonSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        etSearch = root.findViewById(R.id.etSearch);
        ivAction = root.findViewById(R.id.ivAction);
    }
}
