/*
 * Settings screen with one sound switch. It is loaded on open from the "is.sound.enabled"
 * preference, true when unset, and each toggle passes that key and the new state to
 * android.support.v4.media.b.k.
 */
package app.settings;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import databinding.FragmentSoundBinding;

import base.ActivityHolder;

import utils.AppPreferences;

public class SoundFragment extends ActivityHolder implements CompoundButton.OnCheckedChangeListener {

    public FragmentSoundBinding binding;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
        // Only the sound switch is handled; a toggle from any other button does nothing.
        if (compoundButton == binding.soundSwitch) {
            android.support.v4.media.b.k("is.sound.enabled", status);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sound, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initViews() {
        // The saved state is applied before the listener is attached, so loading it does not fire
        // onCheckedChanged; swapping these two lines would make it do so.
        binding.soundSwitch.setChecked(AppPreferences.getPreferences().getBoolean("is.sound.enabled", true));
        binding.soundSwitch.setOnCheckedChangeListener(this);
    }
}
