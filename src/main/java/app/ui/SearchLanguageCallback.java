/*
 * Handles the reply to the popular-languages request on SearchCourseActivity. Loading is hidden on
 * every outcome, a failure shows a generic error message, and a successful body replaces the
 * activity's popular list and asks it to redraw.
 */
package app.ui;

import ab.java.programming.R;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.modules.home.SearchCourseActivity;

import java.util.ArrayList;

import utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchLanguageCallback
        implements Callback<ModelOnlyLanguageResponse> {
    public final SearchCourseActivity activity;

    public SearchLanguageCallback(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<ModelOnlyLanguageResponse> call,
                  @NonNull Throwable t) {
        activity.hideLoading();
        t.getMessage();

        DialogUtils.showMessage(activity,
                activity.getString(R.string.msg_error), false,
                null);
    }

    @Override
    public void onResponse(@NonNull Call<ModelOnlyLanguageResponse> call,
                  @NonNull Response<ModelOnlyLanguageResponse> response) {
        activity.hideLoading();

        if (response.isSuccessful()) {
            final ModelOnlyLanguageResponse languageResponse = response.body();
            if (languageResponse != null) {

                // A body without data becomes an empty list, so showPopularLanguages always
                // receives a non-null list. An unsuccessful response or an empty body leaves the
                // previous list untouched and shows nothing.
                activity.popularLanguages = languageResponse.getData();
                if (activity.popularLanguages == null)
                    activity.popularLanguages = new ArrayList<>();

                activity.showPopularLanguages();
            }
        }
    }
}
