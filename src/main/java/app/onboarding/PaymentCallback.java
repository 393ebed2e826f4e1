/*
 * Handles the reply to a payment request. Progress is always cleared first, which also clears the
 * pending-payment flag and dismisses the bottom sheet. A network failure or an unsuccessful HTTP
 * status then shows the generic error dialog.
 */
package app.onboarding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.onboarding.OnBoardingActivity;

import utils.AppPreferences;
import utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCallback implements Callback<BaseResponse> {

    public final OnBoardingActivity activity;
    public final ProgressBar progressBar;
    public final Button button;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public PaymentCallback(OnBoardingActivity activity, ProgressBar progressBar, Button button, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.button = button;
        this.dialog = dialog;
    }

    /**
     * Runs before any dialog is shown, so the pending-payment flag is cleared even on failure. The
     * bottom sheet is dismissed only if it is still showing.
     */
    public final void hideProgress() {
        AppPreferences.setPaymentPending(false);
        progressBar.setVisibility(View.GONE);
        button.setEnabled(true);
        activity.setProgressVisible(false);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
        hideProgress();
        // A network failure goes only to the stack trace, while an unsuccessful response is logged
        // to crashlytics with its status code.
        throwable.printStackTrace();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        hideProgress();
        // On a response that is not successful, response.code() is logged before the generic error is
        // shown. A successful response shows nothing more.
        if (!response.isSuccessful()) {
            PhApplication.instance.crashlytics.log(response.code() + "");
            DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
        }
    }
}
