/*
 * Retrofit callback for a request sent from NeedHelpActivity. It hides the activity's progress
 * indicator whatever the outcome, closes the activity on a successful response, and otherwise
 * keeps it open behind an error dialog.
 */
package app.settings;

import ab.java.programming.R;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.NeedHelpActivity;

import utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedHelpCallback implements Callback<BaseResponse> {

    public final NeedHelpActivity activity;

    public NeedHelpCallback(NeedHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        activity.hideProgress();
        // Successful means an HTTP status from 200 to 299; any other, for example 500, falls to
        // the error dialog.
        if (response.isSuccessful()) {
            activity.finish();
        } else {
            DialogUtils.showDialog(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        activity.hideProgress();
        // Network or parsing failures land here; the trace is printed and the user sees the same
        // error dialog as for a bad status.
        t.printStackTrace();
        DialogUtils.showDialog(activity, activity.getString(R.string.msg_error), false, null);
    }
}
