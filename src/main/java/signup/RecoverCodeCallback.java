package signup;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a password-recovery code check. The server accepts the code with the message
 * "SUCCESS"; any other message (with its reason), an unsuccessful answer or a failed request is
 * an error. Either way the outcome goes to the listener. The view model is the recovery flow the
 * check belongs to.
 */
public class RecoverCodeCallback implements Callback<BaseResponse> {
    public final Object viewModel;
    public final RecoverCodeListener listener;

    public RecoverCodeCallback(Object viewModel, RecoverCodeListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        BaseResponse body = response.body();
        if (response.isSuccessful() && body != null && "SUCCESS".equalsIgnoreCase(body.getMessage())) {
            listener.onSuccess();
            return;
        }
        String reason = body != null ? body.getReason() : null;
        listener.onError(new Throwable(reason));
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        // The request never reached the server: the user gets the generic error, not the
        // connection's own message.
        listener.onError(new Throwable((String) null, t));
    }
}
