/*
 * Inflates the preview layout, looks up the language named by the intent's id and hosts a
 * certificate fragment for it in the preview container; the close icon ends the screen.
 */
package com.torlania.java.modules.certificate;

import ab.java.programming.R;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.language.ModelLanguage;

import base.BaseActivity;
import databinding.ActivityCertificatePreviewBinding;
import repository.LanguageLocalStore;
import ui.listeners.CertificateFragment;

/**
 * What the certificate of a language looks like (extra "languageId", from the language's landing
 * page): the certificate with a sample name.
 */
public class CertificatePreviewActivity extends BaseActivity {

    public ActivityCertificatePreviewBinding binding;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certificate_preview);
        // A missing extra reads as id 0.
        int languageId = getIntent().getIntExtra("languageId", 0);
        ModelLanguage language = new LanguageLocalStore().getLanguage(languageId);
        // An unknown language gives an empty name, so the fragment gets a string, not null.
        String languageName = language != null ? language.getName() : "";
        showFragment(R.id.container_preview, CertificateFragment.newInstance(languageId, languageName, "Your Name"));
    }

    @Override
    public void setListeners() {
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Matched by reference, so any other clicked view only reaches the base handler.
        if (view == binding.ivClose) {
            finish();
        }
    }
}
