package com.torlania.java.modules.course.programs;

import ab.java.programming.R;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.models.course.programs.ModelProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import base.BaseActivity;
import databinding.ActivityProgramDetailBinding;
import interaction.QuizViews;
import programs.ProgramAdapter;
import programs.ProgramFragment;

/**
 * The example programs of one category of a language (extras "languageId", "language",
 * "category"), searchable by title, and a program's code and output once one is tapped (back
 * returns to the list). With the extra "programId" the screen opens on that program. While the
 * search is open the title bar is hidden; closing the search shows it again.
 */
public class ProgramDetailActivity extends BaseActivity implements ProgramAdapter.OnItemClickListener {

    public ActivityProgramDetailBinding binding;
    public int languageId;
    public String language;
    public String category;
    /** The category's programs. */
    public final List<ModelProgram> programs = new ArrayList<>();
    /** The programs listed (those matching the search). */
    public final List<ModelProgram> shown = new ArrayList<>();
    /** True when the screen was opened on one program (back then closes it). */
    public boolean openedOnProgram;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_detail);
        Intent intent = getIntent();
        languageId = intent.getIntExtra("languageId", 0);
        language = intent.getStringExtra("language");
        category = intent.getStringExtra("category");
        binding.textTitle.setText(category);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.searchView.setOnSearchClickListener(this);
        binding.searchView.setOnCloseListener(new androidx.room.rxjava3.f_2(this, 0));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        for (ModelProgram program : ProgramFragment.loadPrograms(languageId)) {
            if (category == null || category.equals(program.getCategory())) {
                programs.add(program);
            }
        }
        filter(null);

        int programId = getIntent().getIntExtra("programId", -1);
        for (ModelProgram program : programs) {
            if (program.getId() == programId) {
                openedOnProgram = true;
                showProgram(program);
            }
        }
    }

    /** Lists the programs whose title contains the query (all of them for an empty query). */
    public final void filter(String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (ModelProgram program : programs) {
            String title = program.getTitle() == null ? "" : program.getTitle().toLowerCase(Locale.ROOT);
            if (title.contains(needle)) {
                shown.add(program);
            }
        }
        binding.textEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new ProgramAdapter(this, shown, false, this));
    }

    @Override
    public void onItemClick(int position) {
        showProgram(shown.get(position));
    }

    /** Shows the program's title, code (in the language's colours) and output in place of the list. */
    public final void showProgram(ModelProgram program) {
        binding.textProgramTitle.setText(program.getTitle());
        binding.layoutCode.removeAllViews();
        binding.layoutCode.addView(QuizViews.code(this, program.getCode(), language));
        binding.textOutput.setText(program.getOutput());
        binding.recyclerView.setVisibility(View.GONE);
        binding.textEmpty.setVisibility(View.GONE);
        binding.searchView.setVisibility(View.GONE);
        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.layoutProgram.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.ivBack) {
            onBackPressed();
        } else if (view == binding.searchView) {
            // The search opened: it takes the title bar's place until it is closed.
            binding.titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.layoutProgram.getVisibility() == View.VISIBLE && !openedOnProgram) {
            binding.layoutProgram.setVisibility(View.GONE);
            binding.searchView.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(binding.searchView.isIconified() ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
