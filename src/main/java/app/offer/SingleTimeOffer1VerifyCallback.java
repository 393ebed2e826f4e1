package app.offer;

import ab.java.programming.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

import utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's check of a one-time offer purchase made on the second single-time offer screen.
 * Only a successful answer marks the user pro and opens the home screen; any other answer leaves
 * the user as they were, reports the error and shows the payment-failed sheet.
 */
public class SingleTimeOffer1VerifyCallback implements Callback<BaseResponse> {
    public final SingleTimeOffer1Activity activity;
    public final Purchase purchase;

    public SingleTimeOffer1VerifyCallback(SingleTimeOffer1Activity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        showContent();
        if (response.isSuccessful()) {
            activity.trackPurchaseStatus("VerifiedSuccess", purchase.getSku(), purchase.getOrderId(), null);
            AppPreferences.setProUser(true);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            onVerifyFailed("Error in addPaymentDetails API : " + response.code());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        showContent();
        onVerifyFailed("Error in addPaymentDetails API : "
                + (t.getMessage() == null ? "Failure" : t.getMessage()));
    }

    /** Undoes the screen's loading state (without starting another countdown). */
    public final void showContent() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.layoutOffer.setVisibility(View.VISIBLE);
        activity.binding.btnPurchase.setEnabled(true);
        activity.binding.btnSkip.setClickable(true);
    }

    public final void onVerifyFailed(String message) {
        activity.trackPurchaseStatus("Error", purchase.getSku(), purchase.getOrderId(), message);
        if (activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.unable_to_verify_sub), Toast.LENGTH_LONG).show();
        activity.showPaymentFailedDialog();
    }
}
