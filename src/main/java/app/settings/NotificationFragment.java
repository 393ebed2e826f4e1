/*
 * Settings screen with four switches, each tied to its own preference key. A toggle passes that
 * key and the new state to android.support.v4.media.b.k, and initViews reads each saved state back
 * onto its switch when the screen opens.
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

import databinding.FragmentNotificationBinding;

import base.ActivityHolder;

import utils.AppPreferences;

public class NotificationFragment extends ActivityHolder implements CompoundButton.OnCheckedChangeListener {

    public FragmentNotificationBinding binding;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
        // Switches are matched by identity against the bound views; any other button is ignored.
        if (compoundButton == binding.notificationSwitch) {
            android.support.v4.media.b.k("is.notification.enabled", status);
        } else if (compoundButton == binding.updateSwitch) {
            android.support.v4.media.b.k("is.notification.update.enabled", status);
        } else if (compoundButton == binding.newCourseSwitch) {
            android.support.v4.media.b.k("newCourseNoti", status);
        } else if (compoundButton == binding.retentionSwitch) {
            android.support.v4.media.b.k("retention", status);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initViews() {
        // The listener is attached before setChecked, so when the stored state differs from the
        // layout's default the change fires onCheckedChanged and the loaded value is passed
        // straight back under its own key.
        binding.notificationSwitch.setOnCheckedChangeListener(this);
        binding.notificationSwitch.setChecked(AppPreferences.isNotificationEnabled());

        binding.updateSwitch.setOnCheckedChangeListener(this);
        binding.updateSwitch.setChecked(AppPreferences.isNotificationUpdateEnabled());

        binding.newCourseSwitch.setOnCheckedChangeListener(this);
        binding.newCourseSwitch.setChecked(AppPreferences.isNewCourseNotiEnabled());

        binding.retentionSwitch.setOnCheckedChangeListener(this);
        // This key is read directly with a default of true, so a user who never toggled it sees
        // the retention switch on.
        binding.retentionSwitch.setChecked(AppPreferences.getPreferences().getBoolean("retention", true));
    }
}
