/*
 * Handles the server's answer to a purchase verification, and restores the continue button in
 * every case. A successful response clears pending payment, logs VerifiedSuccess, marks the user
 * pro, and replaces onboarding with MainActivity. A network failure or unsuccessful response logs
 * an Error status with the SKU and order id and shows the payment-failed dialog.
 */
package app.onboarding;

import ab.java.programming.R;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.onboarding.OnBoardingActivity;

import utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseVerifyCallback implements Callback<BaseResponse> {

    public final OnBoardingActivity activity;
    /**
     * Supplies the SKU and order id to every logPurchaseStatus call.
     */
    public final Purchase purchase;

    public PurchaseVerifyCallback(OnBoardingActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
        activity.showContinueButton();
        // Uses "Failure" when there is no cause or the cause has no message; the throwable's own
        // message is never used.
        String failedMessage = "Failure";
        if (throwable.getCause() != null && throwable.getCause().getMessage() != null) {
            failedMessage = throwable.getCause().getMessage();
        }
        activity.logPurchaseStatus("Error", purchase.getSku(), purchase.getOrderId(), "Error in addPaymentDetails API : " + failedMessage);
        activity.showPaymentFailedDialog();
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        activity.showContinueButton();
        // Retrofit's isSuccessful covers 200 to 299. A 409, for example, takes the else branch
        // with a toast and an Error log.
        if (response.isSuccessful()) {
            AppPreferences.setPaymentPending(false);
            activity.logPurchaseStatus("VerifiedSuccess", purchase.getSku(), purchase.getOrderId(), null);
            AppPreferences.setProUser(true);
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing after starting MainActivity takes onboarding off the back stack, so back
            // does not return to it.
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.unable_to_verify_sub), Toast.LENGTH_LONG).show();
            // On failure the pending-payment flag stays set, and response.errorBody() is appended to the
            // logged message.
            activity.logPurchaseStatus("Error", purchase.getSku(), purchase.getOrderId(), "Error in addPaymentDetails API : " + response.errorBody());
            activity.showPaymentFailedDialog();
        }
    }
}
