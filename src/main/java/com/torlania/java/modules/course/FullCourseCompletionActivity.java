/*
 * The start intent from getStartIntent carries the finished language's name and id. initView fills
 * in the congratulation texts, shows an explore button only for a program language or one with a
 * reference, and lists every other stored course language. Every exit, whether explore, close,
 * back or a list tap, goes through finishWith, so the caller always gets RESULT_OK with a
 * "languageId" extra.
 */
package com.torlania.java.modules.course;

import ab.java.programming.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.language.ModelLanguage;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import databinding.ActivityCourseCompletedBinding;
import repository.LanguageLocalStore;

/**
 * Shown after the certificate of a finished language (the course home starts it for request 301).
 * It answers the course home with the extra "languageId": the same language to explore its
 * programs or reference (offered when it has them), another stored language to learn next, or -1
 * to close.
 */
public class FullCourseCompletionActivity extends BaseActivity {

    public ActivityCourseCompletedBinding binding;
    public String language;
    public int languageId;
    /** The other stored languages, in the order listed. */
    public final List<ModelLanguage> otherLanguages = new ArrayList<>();

    /**
     * The extra keys here must match the ones setupContent reads.
     */
    public static Intent getStartIntent(Context context, String language, int languageId) {
        Intent intent = new Intent(context, FullCourseCompletionActivity.class);
        intent.putExtra("language", language);
        intent.putExtra("languageId", languageId);
        return intent;
    }

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_completed);
        language = getIntent().getStringExtra("language");
        // A missing id defaults to -1, the same value that close answers with.
        languageId = getIntent().getIntExtra("languageId", -1);
    }

    @Override
    public void initView() {
        // Depends on setupContent having set language and languageId first.
        binding.textTitle.setText("Congratulations!");
        binding.textMessage.setText("You have completed the " + (language != null ? language : "") + " course.");

        LanguageLocalStore store = new LanguageLocalStore();
        ModelLanguage current = store.getLanguage(languageId);
        // A program language takes precedence over one with a reference. With neither, the
        // button's visibility is left as the layout sets it.
        if (current != null && current.isProgram()) {
            binding.btnExplore.setText("Explore the programs");
            binding.btnExplore.setVisibility(View.VISIBLE);
        } else if (current != null && !TextUtils.isEmpty(current.getReference())) {
            binding.btnExplore.setText("Explore the reference");
            binding.btnExplore.setVisibility(View.VISIBLE);
        }

        List<String> names = new ArrayList<>();
        // Adds to otherLanguages and names together, in the same order, so a list position also
        // indexes otherLanguages.
        for (ModelLanguage other : store.getLanguages()) {
            if (other.getLanguageId() != languageId && other.isCourse()) {
                otherLanguages.add(other);
                names.add(other.getName());
            }
        }
        // Only ever turned visible. With no other languages the label keeps its layout visibility,
        // and the list is empty.
        if (!names.isEmpty()) {
            binding.textOtherLanguages.setVisibility(View.VISIBLE);
        }
        binding.listLanguages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setListeners() {
        binding.btnExplore.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        // For example, a tap on row 1 answers with the id of otherLanguages.get(1).
        binding.listLanguages.setOnItemClickListener((parent, view, position, id) ->
                finishWith(otherLanguages.get(position).getLanguageId()));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.btnExplore) {
            // Explore answers with the finished language's own id. The caller tells it apart from
            // a new language by comparing ids.
            finishWith(languageId);
        } else if (view == binding.btnClose) {
            finishWith(-1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not fall through to the default finish, so the caller still gets RESULT_OK
        // with -1 rather than a cancelled result.
        finishWith(-1);
    }

    /** Ends the screen answering with the language to go on with (-1: none). */
    public final void finishWith(int nextLanguageId) {
        Intent data = new Intent();
        data.putExtra("languageId", nextLanguageId);
        setResult(RESULT_OK, data);
        finish();
    }
}
