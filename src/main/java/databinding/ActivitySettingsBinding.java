package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_settings (SubSettingsActivity): the toolbar with its title view and the
 * container of the settings fragment.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final FrameLayout container;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        container = root.findViewById(R.id.container);
    }
}
