/*
 * Handles the reply to a single-course price request. When a body carrying price data arrives, it
 * stores the pro status through AppPreferences and passes the expiry time, under the key
 * "promo.expiretime", to a_2.g.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponseData;
import com.torlania.java.modules.language.ProgressSyncActivity;

import utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursePriceCallback implements Callback<ModelSingleCoursePriceResponse> {
    public CoursePriceCallback(ProgressSyncActivity activity) {
    }

    @Override
    public void onResponse(@NonNull Call<ModelSingleCoursePriceResponse> call, @NonNull Response<ModelSingleCoursePriceResponse> response) {
        // Retrofit returns a null body for unsuccessful responses, so non-2xx replies store
        // nothing.
        if (response.body() != null) {
            final ModelSingleCoursePriceResponseData courseValidity = response.body().getIndividualCoursePriceResponseData();
            // Missing price data leaves both stored values unchanged.
            if (courseValidity != null) {
                AppPreferences.setProStatus(courseValidity.getProStatus());
                androidx.activity.result.a_2.g("promo.expiretime", courseValidity.getExpiryTime());
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelSingleCoursePriceResponse> call, @NonNull Throwable t) {
        // A failed call changes no stored value.
        t.getMessage();
    }
}
