/*
 * Looks up the drawer's views by id once, in the constructor, and exposes them as final fields. Of
 * these, the binding wires only the five menu rows. setClickListener stores the listener and marks
 * it changed, and executeBindings later puts that one listener on every row. The avatar, name,
 * e-mail, badge and switch are filled by the code holding the binding.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout drawer_layout, the course home's navigation drawer: the user's avatar, name,
 * e-mail and Pro badge, the night-mode switch and the menu rows.
 */
public class DrawerLayoutBinding extends ViewDataBinding {

    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvEmail;
    /** Shown to Pro users. */
    public final TextView proBadge;
    public final SwitchCompat switchNightMode;
    public final LinearLayout layoutProfile;
    public final LinearLayout layoutSettings;
    public final LinearLayout layoutRateUs;
    public final LinearLayout layoutAbout;
    public final LinearLayout layoutMoreApps;

    /**
     * The last listener passed to setClickListener. It may be null; once applied, a null clears
     * the rows' listeners.
     */
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * This flag is true from setClickListener until the next executeBindings. That way, a binding
     * pass started for another reason leaves the rows untouched.
     */
    private boolean clickListenerChanged;

    public DrawerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the superclass that no observable fields are tracked. Each findViewById
        // below yields null if the layout has no view with that id.
        super(bindingComponent, root, 0);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvName = root.findViewById(R.id.tvName);
        tvEmail = root.findViewById(R.id.tvEmail);
        proBadge = root.findViewById(R.id.proBadge);
        switchNightMode = root.findViewById(R.id.switchNightMode);
        layoutProfile = root.findViewById(R.id.layoutProfile);
        layoutSettings = root.findViewById(R.id.layoutSettings);
        layoutRateUs = root.findViewById(R.id.layoutRateUs);
        layoutAbout = root.findViewById(R.id.layoutAbout);
        layoutMoreApps = root.findViewById(R.id.layoutMoreApps);
    }

    /** Sets the listener of the menu rows (profile, settings, rate us, about, more apps). */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        clickListenerChanged = true;
        // This only schedules a pass. The rows receive the listener when executeBindings runs, or
        // at once if executePendingBindings is called.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (clickListenerChanged) {
            clickListenerChanged = false;
            layoutProfile.setOnClickListener(clickListener);
            layoutSettings.setOnClickListener(clickListener);
            layoutRateUs.setOnClickListener(clickListener);
            layoutAbout.setOnClickListener(clickListener);
            layoutMoreApps.setOnClickListener(clickListener);
        }
    }
}
