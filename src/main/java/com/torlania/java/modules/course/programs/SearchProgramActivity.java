/*
 * Loads a language's example programs once, filters them by title on each edit of the search box,
 * and hands a tapped one to ProgramDetailActivity. initData fills programs and runs an empty
 * search so the list starts full. Each search rebuilds results in place and sets a new adapter
 * over that same list, so a tapped position in onItemClick indexes straight into results.
 */
package com.torlania.java.modules.course.programs;

import ab.java.programming.R;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.models.course.programs.ModelProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import base.BaseActivity;
import databinding.ActivitySearchProgramBinding;
import programs.ProgramAdapter;
import programs.ProgramFragment;

/**
 * Searches the example programs of a language (extras "languageId", "language") by title as the
 * user types; an empty search lists them all. A tapped program opens in its category's screen.
 */
public class SearchProgramActivity extends BaseActivity implements ProgramAdapter.OnItemClickListener {

    public ActivitySearchProgramBinding binding;
    public int languageId;
    public String language;
    /**
     * Every program of the language, filled once in initData; search only reads it.
     */
    public final List<ModelProgram> programs = new ArrayList<>();
    /** The programs listed (those matching the search). */
    public final List<ModelProgram> results = new ArrayList<>();

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_program);
        // Without the extra the id is 0.
        languageId = getIntent().getIntExtra("languageId", 0);
        language = getIntent().getStringExtra("language");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    @Override
    public void initData() {
        // The programs must be loaded before the first search, or it would list nothing.
        programs.addAll(ProgramFragment.loadPrograms(languageId));
        search("");
    }

    /** Lists the programs whose title contains the query, ignoring case. */
    public final void search(String query) {
        // The query must not be null. Trimming and lower-casing with Locale.ROOT lets " Sort "
        // match "Bubble Sort". An empty needle is contained in every title, so "" lists all
        // programs.
        String needle = query.trim().toLowerCase(Locale.ROOT);
        results.clear();
        for (ModelProgram program : programs) {
            // A program without a title counts as "", so it shows only for an empty search.
            String title = program.getTitle() == null ? "" : program.getTitle().toLowerCase(Locale.ROOT);
            if (title.contains(needle)) {
                results.add(program);
            }
        }
        binding.textEmpty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter over results; since results is cleared and refilled rather than
        // replaced, the adapter and onItemClick see the same list.
        binding.recyclerView.setAdapter(new ProgramAdapter(this, results, false, this));
    }

    @Override
    public void onItemClick(int position) {
        ModelProgram program = results.get(position);
        Intent intent = new Intent(this, ProgramDetailActivity.class);
        intent.putExtra("languageId", languageId);
        intent.putExtra("language", language);
        // Category and programId let ProgramDetailActivity open straight on this program, and its
        // back then closes that screen rather than returning to its list.
        intent.putExtra("category", program.getCategory());
        intent.putExtra("programId", program.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.ivBack) {
            finish();
        }
    }
}
