package offer;

import ab.java.programming.R;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;

import utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's check of a purchase made on the scratch card offer. Only a successful answer
 * marks the user premium and opens the home screen; any other answer leaves the user as they
 * were, reports the error and shows the payment-failed sheet.
 */
public class PaymentDetailsCallback implements Callback<BaseResponse> {
    public final ScratchCardOfferActivity activity;
    public final Purchase purchase;

    public PaymentDetailsCallback(ScratchCardOfferActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        activity.hideLoading();
        if (response.isSuccessful()) {
            activity.trackPurchaseEvent("VerifiedSuccess", purchase.getSku(), purchase.getOrderId(), null);
            AppPreferences.setPremium(true);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            onVerifyFailed("Error in addPaymentDetails API : " + response.code());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        activity.hideLoading();
        onVerifyFailed("Error in addPaymentDetails API : "
                + (t.getMessage() == null ? "Failure" : t.getMessage()));
    }

    public final void onVerifyFailed(String message) {
        activity.trackPurchaseEvent("Error", purchase.getSku(), purchase.getOrderId(), message);
        if (activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.unable_to_verify_sub), Toast.LENGTH_LONG).show();
        activity.showPaymentFailedSheet();
    }
}
