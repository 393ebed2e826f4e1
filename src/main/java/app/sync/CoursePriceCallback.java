package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponseData;
import com.torlania.java.modules.language.ProgressSyncActivity;

import utils.AppPreferences;

import vg.b;
import vg.d_2;
import vg.w_2;

/**
 * Stores pro status and expiry time from a price response; an empty body or a failure leaves the
 * previously stored values unchanged.
 */
public class CoursePriceCallback implements d_2<ModelSingleCoursePriceResponse> {
    public CoursePriceCallback(ProgressSyncActivity activity) {
    }

    @Override
    public void b(@NonNull b<ModelSingleCoursePriceResponse> call, @NonNull w_2<ModelSingleCoursePriceResponse> response) {
        if (response.b != null) {
            final ModelSingleCoursePriceResponseData courseValidity = response.b.getIndividualCoursePriceResponseData();
            // Both values are written only together, when the response data exists.
            if (courseValidity != null) {
                AppPreferences.setProStatus(courseValidity.getProStatus());
                androidx.activity.result.a_2.g("promo.expiretime", courseValidity.getExpiryTime());
            }
        }
    }

    @Override
    public void a(@NonNull b<ModelSingleCoursePriceResponse> call, @NonNull Throwable t) {
        t.getMessage();
    }
}
