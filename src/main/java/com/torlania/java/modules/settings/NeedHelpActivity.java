/*
 * Collects a phone number, email and optional message and posts them as a help request. The phone
 * field is tied to a country-code picker, and the email field is pre-filled from the signed-in
 * user when there is one. On Send, the phone is checked first, then the email, and only the first
 * failure is shown as a snackbar. A valid form disables both buttons and shows progress while the
 * request runs, and hideProgress restores that state.
 */
package com.torlania.java.modules.settings;

import common.LayoutInflaterUtil;

import ab.java.programming.R;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.settings.NeedHelpCallback;

import com.torlania.java.PhApplication;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.google.android.material.snackbar.Snackbar;

import databinding.ActivityNeedHelpBinding;

import base.BaseActivity;

import utils.AppPreferences;

import sync.SyncEventBus;

public class NeedHelpActivity extends BaseActivity {

  /**
   * Captured from the form at the moment Send is pressed and passed into the request.
   */
  public String phoneNumber, email;
  public ActivityNeedHelpBinding binding;

  /**
   * Left empty, so this screen sets up no toolbar behaviour.
   */
  @Override public void setupToolbar() {

  }

  @Override public void initViews() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_need_help);

    // Links the phone edit text to the picker so the picker can format and validate the full
    // number.
    binding.ccp.registerCarrierNumberEditText(binding.etPhone);
    // A guest, or a null or empty user email, fills the field with an empty string.
    binding.etEmail.setText(SyncEventBus.getInstance().getUser() == null
        || TextUtils.isEmpty(SyncEventBus.getInstance().getUser().getEmail()) ? ""
        : SyncEventBus.getInstance().getUser().getEmail());
    binding.ivClose.setOnClickListener(this);
    binding.btnSend.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // The keyboard is hidden before any click is handled, so it is closed even when validation
    // fails.
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (imm != null && imm.isActive() && getCurrentFocus() != null) {
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
    super.onClick(v);
    switch (v.getId()) {
      case R.id.ivClose:
        finish();
        break;
      case R.id.btnSend:
        phoneNumber = binding.ccp.getFormattedFullNumber();
        email = binding.etEmail.getText().toString();
        // The picker validates the number together with the selected country code.
        if (!binding.ccp.isValidFullNumber()) {
          String msg_error = getString(R.string.err_invalid_phone);
          Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg_error,
              Snackbar.LENGTH_LONG);
          View sbView = snackbar.getView();
          TextView textView = sbView.findViewById(R.id.snackbar_text);
          textView.setTextColor(Color.WHITE);
          sbView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
          snackbar.show();
        } else if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
          String msg_error = getString(R.string.err_invalid_email);
          Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg_error,
              Snackbar.LENGTH_LONG);
          View sbView = snackbar.getView();
          TextView textView = sbView.findViewById(R.id.snackbar_text);
          textView.setTextColor(Color.WHITE);
          sbView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
          snackbar.show();
        } else {
          // Disabling Send and Close blocks a duplicate submission or leaving the screen while the
          // request is in flight.
          binding.progressBar.setVisibility(View.VISIBLE);
          binding.btnSend.setEnabled(false);
          binding.ivClose.setEnabled(false);
          // A guest sends an empty string as the first field; a message that is blank after
          // trimming is sent as an empty string, and the platform is always "android".
          PhApplication.apiClient.getApi()
              .needHelp(new ModelNeedHelp(
                  LayoutInflaterUtil.isGuest()
                      ? ""
                      : android.support.v4.media.a_2.b(),
                  email, phoneNumber, TextUtils.isEmpty(binding.etMessage.getText().toString().trim())
                  ? ""
                  : binding.etMessage.getText().toString().trim(), "android",
                  AppPreferences.getAppVersion()))
              .enqueue(new NeedHelpCallback(this));
        }
        break;
    }
  }

  /**
   * Reverses exactly the three changes made before the request was sent.
   */
  public void hideProgress() {
    binding.progressBar.setVisibility(View.GONE);
    binding.btnSend.setEnabled(true);
    binding.ivClose.setEnabled(true);
  }
}
