package programs;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelProgramResponse;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.QuizViewModel;
import base.ActivityHolder;
import databinding.FragmentProgramCategoryBinding;
import io.realm.Realm;
import io.realm.Sort;
import repository.QuizLocalStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.listeners.MiscClickListener;
import utils.DialogUtils;

/**
 * The programs tab of the course home: the categories of the language's example programs (a tap
 * opens that category's programs) and a search over all of them. The language is the one of the
 * activity's shared view model. Programs are read from the device; when none are there, the
 * download button ({@link #onButtonClick()}) fetches them from the server and stores them.
 */
public class ProgramFragment extends ActivityHolder implements ProgramAdapter.OnItemClickListener {

    public FragmentProgramCategoryBinding binding;
    public QuizViewModel viewModel;
    /** One program per category, in the order the categories first appear. */
    public final List<ModelProgram> categories = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_category, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        new SearchLauncher(activity, viewModel).attach(binding.btnSearch);
        binding.btnAction.setOnClickListener(new MiscClickListener(this, 1));
    }

    @Override
    public void loadData() {
        showPrograms();
    }

    /** The stored programs of the language, by id. */
    public static List<ModelProgram> loadPrograms(int languageId) {
        Realm realm = new QuizLocalStore().getRealm();
        return realm.where(ModelProgram.class)
                .equalTo("languageId", languageId)
                .sort("id", Sort.ASCENDING)
                .findAll();
    }

    /** Lists the categories of the stored programs, or the empty state when there are none. */
    public final void showPrograms() {
        categories.clear();
        Set<String> seen = new HashSet<>();
        for (ModelProgram program : loadPrograms(viewModel.languageId)) {
            if (program.getCategory() != null && seen.add(program.getCategory())) {
                categories.add(program);
            }
        }
        binding.layoutEmpty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new ProgramAdapter(activity, categories, true, this));
    }

    /** A category was tapped: its programs open. */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, ProgramDetailActivity.class);
        intent.putExtra("languageId", viewModel.languageId);
        intent.putExtra("language", viewModel.getLanguageName());
        intent.putExtra("category", categories.get(position).getCategory());
        startActivity(intent);
    }

    /** The download button: fetches the language's programs, stores them and lists them. */
    public void onButtonClick() {
        if (!DialogUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, R.string.err_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnAction.setEnabled(false);
        PhApplication.instance.getApi().fetchPrograms(viewModel.languageId).enqueue(new Callback<ModelProgramResponse>() {
            @Override
            public void onResponse(@NonNull Call<ModelProgramResponse> call, @NonNull Response<ModelProgramResponse> response) {
                if (binding == null || !isAdded()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                binding.btnAction.setEnabled(true);
                ModelProgramResponse body = response.body();
                if (!response.isSuccessful() || body == null || body.getProgramList() == null) {
                    Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_LONG).show();
                    return;
                }
                new QuizLocalStore().getRealm().executeTransaction(realm -> {
                    for (ModelProgram program : body.getProgramList()) {
                        realm.insertOrUpdate(program);
                    }
                });
                showPrograms();
            }

            @Override
            public void onFailure(@NonNull Call<ModelProgramResponse> call, @NonNull Throwable t) {
                if (binding == null || !isAdded()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                binding.btnAction.setEnabled(true);
                Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
