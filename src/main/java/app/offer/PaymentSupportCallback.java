package app.offer;

import ab.java.programming.R;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the support request sent from a payment-failed sheet. Both outcomes hide the
 * sheet's progress and re-enable its button. Once support has the request, the sheet closes and
 * onClosed runs (it turns the screen's blur card off); otherwise the sheet stays with an error
 * toast, so the user can try again.
 */
public class PaymentSupportCallback implements Callback<BaseResponse> {
    public final Activity activity;
    public final BottomSheetDialog dialog;
    public final ProgressBar progressBar;
    public final Button button;
    public final Runnable onClosed;

    public PaymentSupportCallback(Activity activity, BottomSheetDialog dialog, ProgressBar progressBar,
                                  Button button, Runnable onClosed) {
        this.activity = activity;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.button = button;
        this.onClosed = onClosed;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        hideProgress();
        if (response.isSuccessful()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (onClosed != null) {
                onClosed.run();
            }
        } else {
            showError();
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        hideProgress();
        t.printStackTrace();
        showError();
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
        button.setEnabled(true);
    }

    public final void showError() {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, activity.getString(R.string.msg_error), Toast.LENGTH_LONG).show();
        }
    }
}
