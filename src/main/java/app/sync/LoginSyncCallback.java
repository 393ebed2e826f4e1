/*
 * Handles the first step of progress sync, the login sync response. On the message "SUCCESS" it
 * stores the user's current language status on the activity, sets the progress bar to 10, and
 * requests languages with the fixed argument 2, handing the reply to LanguageSyncCallback.
 * Transport failures and non-success statuses show the error state and a generic error message.
 */
package app.sync;

import ab.java.programming.R;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginSyncResponse;
import com.torlania.java.modules.language.ProgressSyncActivity;

import utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginSyncCallback implements Callback<LoginSyncResponse> {
    public final ProgressSyncActivity activity;

    public LoginSyncCallback(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<LoginSyncResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.showErrorState();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void onResponse(@NonNull Call<LoginSyncResponse> call, @NonNull Response<LoginSyncResponse> response) {
        if (response.isSuccessful()) {
            LoginSyncResponse loginSyncResponse = response.body();
            if (loginSyncResponse != null
                    && loginSyncResponse.getMessage() != null &&
                    loginSyncResponse.getMessage().equals("SUCCESS")) {

                // Must be set before the language request, because LanguageSyncCallback filters
                // this list against the stored languages.
                this.activity.languages = loginSyncResponse.getUserCurrentStatus();

                this.activity.binding.progressBar.setProgress(10);
                this.activity.showLoadingState();

                // The next step runs only from this branch, so the sync stops at any other
                // message.
                PhApplication.instance.getApi()
                        .fetchLanguageById(2)
                        .enqueue(new LanguageSyncCallback(this.activity));

            } else if (loginSyncResponse != null
                    && loginSyncResponse.getMessage() != null &&
                    loginSyncResponse.getMessage().equals("UNSUCCESS")) {
                // On "UNSUCCESS" the error state shows the reason; on any other message, or with
                // a null body, the screen is left as it is.
                this.activity.showErrorState();
                DialogUtils.showMessage(activity, loginSyncResponse.getReason(), false, null);
            }
        } else {
            this.activity.showErrorState();
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
        }
    }
}
