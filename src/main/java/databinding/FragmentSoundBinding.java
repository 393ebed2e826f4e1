/*
 * Exposes the sound switch of its layout as a field, found by id under the root. Reading the
 * switch and reacting to changes are left to the screen.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_sound (SoundFragment): the sound switch.
 */
public class FragmentSoundBinding extends ViewDataBinding {

    public final SwitchCompat soundSwitch;

    public FragmentSoundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        soundSwitch = root.findViewById(R.id.soundSwitch);
    }
}
