/*
 * Shows the settings menu and routes each row tap to the Pro screen, a sub-settings screen or an
 * in-app browser tab. Sub-settings screens are started for a result with request code 1. Result
 * code 2 from one of them sends the user to sign-up in a fresh task, with all existing activities
 * finished. The account section and logout row appear only for a logged-in user.
 */
package com.torlania.java.modules.settings;

import ab.java.programming.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.modules.signup.SignUpActivity;

import browser.BrowserFallback;
import browser.CustomTabsLauncher;

import databinding.ActivityMainSettingsBinding;

import ui.listeners.NavigationClickListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import base.BaseActivity;

import sync.SyncEventBus;

public class MainSettingsActivity extends BaseActivity {
  public ActivityMainSettingsBinding binding;

  @Override public void setupToolbar() {
    // The listener gets this activity and the value 15.
    binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 15));
  }

  @Override public void initViews() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main_settings);
    binding.setClickListener(this);

    // Login state is read once here, so these rows do not update if it changes while the screen
    // stays open.
    binding.layoutAccount.setVisibility(SyncEventBus.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    binding.rowLogout.setVisibility(SyncEventBus.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);

    // The beta row is hidden at setup.
    binding.rowBeta.setVisibility(View.GONE);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 and result code 2 trigger this; any other result from a sub-settings
    // screen leaves this screen as it is.
    if (requestCode == 1 && resultCode == 2) {
      Intent intent = new Intent(this, SignUpActivity.class);
      // NEW_TASK together with CLEAR_TASK starts sign-up as the only activity in a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      // && binds tighter than ||, so the skip extra is true when the last fetch status is 1 or 0,
      // or when the remote is_show_skip_login flag is true.
      intent.putExtra("skip.status",
          FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 1
              || FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() == 0
              || remoteConfig.getBoolean("is_show_skip_login"));
      intent.putExtra("source", "Logout");
      startActivity(intent);
      // Finishes this activity and the ones below it in the same task, so Back from sign-up does
      // not return to settings.
      ActivityCompat.finishAffinity(this);
    }
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    // Rows are matched by view identity against the binding, so a view not listed here only gets
    // the base class handling.
    if (v == binding.rowPro) {
      openProScreen("Settings", null, "Normal", null);
    } else if (v == binding.rowNotifications) {
      openSubSettings("Notifications");
    } else if (v == binding.rowSound) {
      openSubSettings("Sound");
    } else if (v == binding.rowFaq) {
      openUrl(getString(R.string.url_faq));
    } else if (v == binding.rowLearning) {
      openUrl(getString(R.string.url_learning));
    } else if (v == binding.rowBlog) {
      openUrl(getString(R.string.url_blog));
    } else if (v == binding.rowBeta) {
      openSubSettings("Programming Hub Beta");
    } else if (v == binding.rowTerms) {
      openSubSettings("Terms & Privacy Policy");
    } else if (v == binding.rowLogout) {
      openSubSettings("Logout");
    }
  }

  public final void openSubSettings(String settings) {
    Intent intent = new Intent(this, SubSettingsActivity.class);
    intent.putExtra("settings", settings);
    // Request code 1 is the one onActivityResult checks when the screen returns.
    startActivityForResult(intent, 1);
  }

  public final void openUrl(String url) {
    // The fallback object is handed to the launcher along with the tab intent.
    BrowserFallback browserFallback = new BrowserFallback();
    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
    CustomTabsLauncher.openCustomTab(MainSettingsActivity.this, customTabsIntent,
        Uri.parse(url), browserFallback);
  }
}
