/*
 * Handles the reply to the home screen's language request on MainActivity. A failure stops the
 * shimmer, shows the error view and chooses between a retry prompt and a generic message. A
 * successful reply is cached as JSON in preferences, stored on the view model, synced through its
 * language syncer and used to open one course. An unsuccessful response or an empty body only
 * stops the shimmer.
 */
package app.ui;

import ab.java.programming.R;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.modules.home.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import utils.AppPreferences;
import utils.DialogUtils;

import ui.listeners.NavigationClickListener;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeLanguageCallback
        implements Callback<ModelLanguageResponse> {
    public final MainActivity activity;

    public HomeLanguageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<ModelLanguageResponse> call,
                  @NonNull Throwable t) {
        activity.binding.progressView.stopShimmer();
        t.getMessage();

        activity.binding.errorView.setVisibility(View.VISIBLE);

        // A message containing "failed to connect to", in any case, is treated as having no
        // connection and offers a retry. Any other failure, including an empty message, shows the
        // generic error.
        if (!TextUtils.isEmpty(t.getMessage())
                && t.getMessage().toLowerCase()
                .contains("failed to connect to")) {

            // Retry is wired through NavigationClickListener with this callback and code 9, and
            // the prompt is attached to the root layout.
            DialogUtils.showRetryMessage(activity.binding.layoutRoot,
                    activity.getString(R.string.err_no_internet_access),
                    true, null,
                    new NavigationClickListener(this, 9),
                    null, false);

        } else {
            DialogUtils.showMessage(activity,
                    activity.getString(R.string.msg_error), false,
                    null);
        }
    }

    @Override
    public void onResponse(@NonNull Call<ModelLanguageResponse> call,
                  @NonNull Response<ModelLanguageResponse> response) {
        activity.binding.progressView.stopShimmer();

        if (response.isSuccessful()) {
            final ModelLanguageResponse languageResponse = response.body();

            if (languageResponse != null) {

                // Serialization sits inside try, so a failure is only printed and the reply is
                // still applied below.
                try {
                    Gson gson = new Gson();
                    String homeData = gson.toJson(
                            languageResponse, ModelLanguageResponse.class);
                    AppPreferences.getPreferences()
                            .edit()
                            .putString("homeData", homeData)
                            .apply();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Map<String, ModelLanguageData> data = languageResponse.getData();

                // The set merges courses that are equal under ModelLanguage's equals and hashCode,
                // so a course listed in several categories is visited once. Iteration order
                // follows the set, not the map.
                Set<ModelLanguage> languageList = new HashSet<>();
                for (Map.Entry<String, ModelLanguageData> dataEntry : data.entrySet()) {
                    languageList.addAll(dataEntry.getValue().getCourses());
                }

                List<ModelLanguage> courseList = new ArrayList<>(languageList);

                // The data is stored and synced only when some course has languageId 2, and then
                // only once, for the first such course met. With no match, nothing is stored or
                // opened.
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).getLanguageId() == 2) {

                        activity.viewModel.languageData = data;

                        activity.viewModel.languageSyncer.syncLanguages(data, null);

                        activity.openLanguage(courseList.get(i));

                        break;
                    }
                }
            }
        }
    }
}
