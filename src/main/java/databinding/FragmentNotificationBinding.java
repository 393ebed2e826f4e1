/*
 * Exposes the four notification switches, looked up by id in the constructor. The binding neither
 * reads nor sets their checked state and attaches no listeners. Saving and restoring each switch
 * is left to the code that holds it.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_notification (NotificationFragment): the four notification switches.
 */
public class FragmentNotificationBinding extends ViewDataBinding {

    public final SwitchCompat notificationSwitch;
    public final SwitchCompat updateSwitch;
    public final SwitchCompat newCourseSwitch;
    public final SwitchCompat retentionSwitch;

    public FragmentNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 0 tells the superclass there are no observable fields.
        super(bindingComponent, root, 0);
        notificationSwitch = root.findViewById(R.id.notificationSwitch);
        updateSwitch = root.findViewById(R.id.updateSwitch);
        newCourseSwitch = root.findViewById(R.id.newCourseSwitch);
        retentionSwitch = root.findViewById(R.id.retentionSwitch);
    }
}
