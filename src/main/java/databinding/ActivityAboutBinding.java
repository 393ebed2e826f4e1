/*
 * Holds the two views of the inflated layout, looked up by id once in the constructor and kept in
 * final fields. A field is null if the layout has no view with that id.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_about: the back button and the version line. */
public class ActivityAboutBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final TextView textVersion;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the binding's count of observed local fields, and this binding
        // observes none.
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        textVersion = root.findViewById(R.id.textVersion);
    }
}
