/*
 * AboutActivity writes the version text when the layout is inflated in setupContent and wires only
 * the back button, which closes the screen.
 */
package com.torlania.java.modules.settings;

import ab.java.programming.R;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;
import databinding.ActivityAboutBinding;
import utils.AppPreferences;

/** About the app (from the course home's drawer): its name, version and what it offers. */
public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // The version is read from AppPreferences rather than from package info, and it is set
        // once, right after inflation.
        binding.textVersion.setText("Version " + AppPreferences.getAppVersion());
    }

    @Override
    public void setListeners() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.ivBack) {
            finish();
        }
    }
}
