package com.torlania.java.modules.certificate;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;

import base.BaseActivity;
import eightbitlab.com.blurview.BlockingBlurController;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;
import repository.LanguageLocalStore;
import sync.SyncEventBus;
import ui.listeners.ActivityClickListener;
import ui.listeners.CourseLearnDialogListener;
import ui.listeners.MiscClickListener;
import ui.listeners.NavigationClickListener;
import utils.AppPreferences;

/**
 * The certificate of a finished language (extra "languageId"; the course home starts it for request
 * 201). Certificates come with Pro: a Pro user is asked for the name to put on it (the last name
 * given, else the account's name, is filled in) and then sees the certificate, and the screen's
 * result becomes RESULT_OK; any other user is offered the pro screen instead. The sheets blur the
 * screen behind them; closing one closes the screen.
 */
public class CertificateActivity extends BaseActivity {

    public BlurView overlayView;
    /** The sheet shown (the name sheet or the pro offer). */
    public BottomSheetDialog dialog;
    /** The stored language, or null when it is not stored. */
    public ModelLanguage language;
    public int languageId;

    @Override
    public void setupContent() {
        setContentView(R.layout.activity_certificate);
        overlayView = findViewById(R.id.overlayView);

        View decorView = getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        BlockingBlurController blurController = (BlockingBlurController) overlayView.setupWith(contentView);
        blurController.frameClearDrawable = windowBackground;
        blurController.blurAlgorithm = new RenderScriptBlur(this);
        blurController.blurRadius = 10f;
        overlayView.setBlurEnabled(false);

        languageId = getIntent().getIntExtra("languageId", 0);
        language = new LanguageLocalStore().getLanguage(languageId);
    }

    @Override
    public void setListeners() {
        findViewById(R.id.ivClose).setOnClickListener(new NavigationClickListener(this, 0));
    }

    @Override
    public void initData() {
        if (AppPreferences.isProUser()) {
            showNameSheet();
        } else {
            showProSheet();
        }
    }

    /** Asks for the name on the certificate; submitting shows it. */
    @SuppressLint("InflateParams")
    public final void showNameSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.bs_certificate_name, null);
        dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(sheetView);
        EditText etName = sheetView.findViewById(R.id.etName);
        String name = AppPreferences.getPreferences().getString("nameOnCertificate", null);
        LoginData user = SyncEventBus.getInstance().getUser();
        if (TextUtils.isEmpty(name) && user != null) {
            name = user.getName();
        }
        etName.setText(name);
        sheetView.findViewById(R.id.btnSubmit).setOnClickListener(new ActivityClickListener(this, etName, dialog, 0));
        sheetView.findViewById(R.id.ivCloseSheet).setOnClickListener(new NavigationClickListener(this, 0));
        dialog.setOnShowListener(new CourseLearnDialogListener(this, 0));
        dialog.show();
    }

    /** Offers Pro, which certificates come with; "Get Pro" opens the pro screen. */
    @SuppressLint("InflateParams")
    public final void showProSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.bs_certificate_pro, null);
        dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(sheetView);
        String languageName = language != null ? language.getName() : "this";
        ((TextView) sheetView.findViewById(R.id.textMessage)).setText(
                "Upgrade to Pro to get your certificate for the " + languageName + " course.");
        sheetView.findViewById(R.id.btnGetPro).setOnClickListener(new MiscClickListener(this, 0));
        sheetView.findViewById(R.id.ivCloseSheet).setOnClickListener(new NavigationClickListener(this, 0));
        dialog.setOnShowListener(new CourseLearnDialogListener(this, 0));
        dialog.show();
    }

    /** Shows the certificate; once it is shown the screen's result is RESULT_OK. */
    @Override
    public void showFragment(int containerId, Fragment fragment) {
        super.showFragment(containerId, fragment);
        setResult(RESULT_OK);
    }
}
