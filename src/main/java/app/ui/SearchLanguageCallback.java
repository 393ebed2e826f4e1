package app.ui;

import ab.java.programming.R;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.modules.home.SearchCourseActivity;

import java.util.ArrayList;

import app.util.DialogUtils;

import vg.w_2;

/**
 * Fills the search screen's popular languages from the server.
 */
public class SearchLanguageCallback
        implements vg.d_2<ModelOnlyLanguageResponse> {
    public final SearchCourseActivity activity;

    public SearchLanguageCallback(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull vg.b<ModelOnlyLanguageResponse> call,
                  @NonNull Throwable t) {
        // Loading is hidden first on both the failure and the reply path.
        activity.hideLoading();
        t.getMessage();

        DialogUtils.showMessage(activity,
                activity.getString(R.string.msg_error), false,
                null);
    }

    @Override
    public void b(@NonNull vg.b<ModelOnlyLanguageResponse> call,
                  @NonNull w_2<ModelOnlyLanguageResponse> response) {
        activity.hideLoading();

        if (response.a.D) {
            final ModelOnlyLanguageResponse languageResponse = response.b;
            // When the body is null the current list and screen are left as they were.
            if (languageResponse != null) {

                activity.popularLanguages = languageResponse.getData();
                // A missing list becomes empty, so showPopularLanguages always receives a non-null
                // list.
                if (activity.popularLanguages == null)
                    activity.popularLanguages = new ArrayList<>();

                activity.showPopularLanguages();
            }
        }
    }
}
