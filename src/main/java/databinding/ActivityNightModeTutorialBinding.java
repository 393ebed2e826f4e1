/*
 * Holds the two buttons of the night mode tutorial, found by id when the binding is built. It sets
 * no listeners, so the screen must attach them.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_night_mode_tutorial: the switch-to-night-mode and not-now buttons. */
public class ActivityNightModeTutorialBinding extends ViewDataBinding {

    public final Button btnTryNightMode;
    public final Button btnLater;

    /**
     * The 0 means there are no observable fields to watch.
     */
    public ActivityNightModeTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnTryNightMode = root.findViewById(R.id.btnTryNightMode);
        btnLater = root.findViewById(R.id.btnLater);
    }
}
