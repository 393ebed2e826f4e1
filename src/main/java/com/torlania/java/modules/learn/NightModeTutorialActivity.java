package com.torlania.java.modules.learn;

import ab.java.programming.R;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;
import databinding.ActivityNightModeTutorialBinding;
import utils.AppPreferences;

/**
 * Offers night mode once (the course home opens it on the third visit while the day theme is on).
 * Opening it marks the tutorial as visited. "Switch to night mode" stores the night theme and
 * switches the app to it; "Not now" keeps the day theme. Both close the screen.
 */
public class NightModeTutorialActivity extends BaseActivity {

    public ActivityNightModeTutorialBinding binding;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_night_mode_tutorial);
        AppPreferences.setVisitedNightModeTutorial(true);
    }

    @Override
    public void setListeners() {
        binding.btnTryNightMode.setOnClickListener(this);
        binding.btnLater.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.btnTryNightMode) {
            AppPreferences.setThemeChanged(true);
            AppPreferences.setThemeMode("night");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            finish();
        } else if (view == binding.btnLater) {
            finish();
        }
    }
}
