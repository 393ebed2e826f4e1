/*
 * Shows the Pro benefits page full screen; the back image closes it, and the next button opens the
 * Pro screen with source ProMemberBenefits and type Normal and then closes it.
 */
package com.torlania.java.modules.pro;

import ab.java.programming.R;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import databinding.ActivityProBenefitsBinding;

import base.BaseActivity;

public class ProBenefitsActivity extends BaseActivity {
    public ActivityProBenefitsBinding binding;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_benefits);
        binding.setClickListener(ProBenefitsActivity.this);
    }

    @Override
    public void onDataLoaded() {

    }

    /**
     * Does not call super, so the system back key leaves this screen open; only imgBack or btnNext
     * close it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        // super runs first, so the base class sees every click before the two buttons here are
        // checked.
        super.onClick(v);
        if (v == binding.imgBack) {
            finish();
        } else if (v == binding.btnNext) {
            openProScreen("ProMemberBenefits", null, "Normal", null);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the immersive full-screen flags return each time the
        // activity comes back to the front.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
