/*
 * Retrofit callback shared by the social and email sign-up calls, reporting to the LogoutCallback
 * given at construction. A 200 reply whose message is SUCCESS is handled one of two ways. A valid
 * returned email saves the user through SyncEventBus, finishing in SocialSignInResultCallback.
 * Otherwise EventMessage 40 is posted with the response as JSON. 400 and 500 replies report the
 * server's reason.
 */
package signup;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.SignUpEmailResponse;
import com.google.gson.Gson;

import java.io.IOException;

import callbacks.LogoutCallback;
import events.EventMessage;
import sync.SyncEventBus;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialSignInCallback implements Callback<LoginResponse> {
    public final String signinMode;
    public final LogoutCallback callback;

    public SocialSignInCallback(SignUpViewModel signUpViewModel, String signInMode, LogoutCallback callback) {
        signinMode = signInMode;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
        // Only the message is passed on, and the original stack trace is printed here.
        callback.onError(new Throwable(t.getMessage()));
        t.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
        int code = response.code();
        if (code == 200) {
            LoginResponse loginResponse = response.body();
            // A 200 with a null body, a null message or a message other than SUCCESS reaches no
            // callback.
            if (loginResponse != null && loginResponse.getMessage() != null) {
                if (loginResponse.getMessage().equals("SUCCESS")) {
                    String email = loginResponse.getData().getEmail();
                    // A null or empty email becomes "" and is written back, so the JSON posted
                    // below holds "" rather than null.
                    if (email == null || TextUtils.isEmpty(email)) {
                        email = "";
                    }

                    loginResponse.getData().setEmail(email);

                    if (email != null && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS
                            .matcher(email).matches()) {
                        SyncEventBus.getInstance().saveUser(loginResponse.getData(),
                                new SocialSignInResultCallback(this, loginResponse));
                    } else {
                        loginResponse.getData().setSigninMode(signinMode);
                        EventMessage event = new EventMessage(
                                40);
                        event.data = new Gson().toJson(loginResponse);
                        EventBus.getDefault().post(event);
                    }
                }

            }
        } else if (code == 400 || code == 500 && response.errorBody() != null) {
            try {
                if (response.errorBody() != null) {
                    SignUpEmailResponse errorResponse = new Gson()
                            .fromJson(response.errorBody().string()
                                    , SignUpEmailResponse.class);
                    callback.onError(new Throwable(errorResponse.getReason()));
                }
            } catch (IOException | RuntimeException ex) {
                ex.printStackTrace();
                callback.onError(ex);
            }
        }
    }
}
