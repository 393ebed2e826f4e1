/*
 * Shows a language's description as a column of titles and paragraphs added to one layout.
 * onCreateView keeps that layout, and initViewModel takes the activity's shared QuizViewModel.
 * loadData reads the model's languageId, so initViewModel must run first. loadData then picks the
 * source: the Realm copy if one is stored, else the server when online, else nothing. Every
 * outcome ends in showDescriptions, which empties the layout and then either fills it or shows the
 * no-description text.
 */
package description;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import app.ui.QuizViewModel;
import base.ActivityHolder;
import repository.QuizLocalStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.DialogUtils;
import utils.GradientUtils;

/**
 * The description tab of the course home: what the language is about, section by section (a
 * title, then its paragraphs). The language is the one of the activity's shared view model; its
 * description is read from the device (stored with the course), else asked from the server.
 */
public class DescriptionFragment extends ActivityHolder {

    public QuizViewModel viewModel;
    public LinearLayout layoutMain;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        layoutMain = view.findViewById(R.id.layoutMain);
        return view;
    }

    @Override
    public void initViewModel() {
        // Scoping the provider to the activity returns the same instance to each fragment of that
        // activity, so languageId is the one the activity chose.
        viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
    }

    @Override
    public void loadData() {
        // findFirst returns null when no description is stored for this languageId, and that sends
        // loading to the network branch.
        ModelLanguageDescriptions stored = new QuizLocalStore().getRealm()
                .where(ModelLanguageDescriptions.class)
                .equalTo("languageId", viewModel.languageId)
                .findFirst();
        if (stored != null) {
            showDescriptions(stored);
        } else if (DialogUtils.isNetworkConnected(activity)) {
            // enqueue returns at once and the result arrives later through the callback, possibly
            // after the screen has moved on.
            PhApplication.instance.getApi().getDescriptionAndIndex(viewModel.languageId).enqueue(new Callback<ModelDescriptionData>() {
                @Override
                public void onResponse(@NonNull Call<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
                    ModelDescriptionData body = response.body();
                    // An error status, an empty body or a body without data all turn into null, so
                    // the page shows the no-description text instead of staying blank.
                    showDescriptions(response.isSuccessful() && body != null && body.getData() != null
                            ? body.getData().getLanguageDescriptions() : null);
                }

                @Override
                public void onFailure(@NonNull Call<ModelDescriptionData> call, @NonNull Throwable t) {
                    showDescriptions(null);
                }
            });
        } else {
            showDescriptions(null);
        }
    }

    /** Fills the page; without descriptions it says there is none. */
    public final void showDescriptions(ModelLanguageDescriptions descriptions) {
        // The result can arrive after the view is gone or the fragment is detached. getString
        // would then throw, so the call does nothing.
        if (layoutMain == null || !isAdded()) {
            return;
        }
        // Emptying the layout first keeps a second call from stacking its content under the first.
        layoutMain.removeAllViews();
        if (descriptions == null || descriptions.getDescription() == null || descriptions.getDescription().isEmpty()) {
            GradientUtils.addTitle(layoutMain, getString(R.string.no_description));
            return;
        }
        for (ModelDescription description : descriptions.getDescription()) {
            GradientUtils.addTitle(layoutMain, description.getTitle());
            // A section without paragraphs keeps only its title. For example, section A with two
            // paragraphs and section B with none give the layout A, text, text, B.
            if (description.getDescription() != null) {
                for (String text : description.getDescription()) {
                    GradientUtils.addText(layoutMain, text);
                }
            }
        }
    }
}
