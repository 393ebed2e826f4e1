/*
 * Shows a full-screen promotion whose description is the in_app_promotion_desc string with the
 * app_initial string put into its placeholder. The close icon and the btnNewExp button both finish
 * the screen. Back presses are ignored, so those two buttons are the only way out.
 */
package com.torlania.java.modules.home;

import ab.java.programming.R;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import databinding.ActivityInappPramotionBinding;

import base.BaseActivity;

public class InAppPromotionActivity extends BaseActivity {

    @Override
    public void setupProButton() {
    }

    @Override
    public void setupScreen() {
        ActivityInappPramotionBinding binding =
                DataBindingUtil
                        .setContentView(this, R.layout.activity_inapp_pramotion);
        binding.setClickListener(this);
        String description = String.format(getString(R.string.in_app_promotion_desc), getString(R.string.app_initial));
        binding.tvDescription.setText(description);
    }

    /**
     * The empty body leaves out super.onBackPressed(), so the system back press does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // There is no default case, so a click on any other view does nothing beyond
        // super.onClick.
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.btnNewExp:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
