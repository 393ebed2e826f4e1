package signup;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.SignUpEmailResponse;

import java.io.IOException;

import callbacks.LogoutCallback;
import events.EventMessage;
import user.SyncEventBus;

/**
 * The view model argument is not kept. Only the mode and callback are used.
 */
public class SocialSignInCallback implements vg.d_2<LoginResponse> {
    public final String signinMode;
    public final LogoutCallback callback;

    public SocialSignInCallback(SignUpViewModel signUpViewModel, String signInMode, LogoutCallback callback) {
        signinMode = signInMode;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull vg.b<LoginResponse> call, @NonNull Throwable t) {
        // Only the message of the network failure reaches the caller.
        callback.onError(new Throwable(t.getMessage()));
        t.printStackTrace();
    }

    @Override
    public void b(@NonNull vg.b<LoginResponse> call, @NonNull vg.w_2<LoginResponse> response) {
        int code = response.a.t;
        // Only statuses 200, 400 and 500 are handled. Any other status calls no callback.
        if (code == 200) {
            LoginResponse languageResponse = response.b;
            // A 200 with a null body, a null message, or a message other than "SUCCESS" calls no
            // callback.
            if (languageResponse != null && languageResponse.getMessage() != null) {
                if (languageResponse.getMessage().equals("SUCCESS")) {
                    String email = languageResponse.getData().getEmail();
                    // A null email is stored back as "".
                    if (email == null || TextUtils.isEmpty(email)) {
                        email = "";
                    }

                    languageResponse.getData().setEmail(email);

                    // With a valid email the user is saved before success is reported. Otherwise
                    // the sign-in mode is attached, event 40 is posted, and the callback is not
                    // called.
                    if (email != null && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS
                            .matcher(email).matches()) {
                        SyncEventBus.getInstance().saveUser(languageResponse.getData(),
                                new SocialSignInResultCallback(this, languageResponse));
                    } else {
                        languageResponse.getData().setSigninMode(signinMode);
                        EventMessage event = new EventMessage(
                                40);
                        event.data = new mb.j_2().h(languageResponse);
                        rg.b.b().f(event);
                    }
                }

            }
        } else if (code == 400 || code == 500 && response.c != null) {
            try {
                if (response.c != null) {
                    SignUpEmailResponse errorResponse = new mb.j_2()
                            .b(response.c.f()
                                    , SignUpEmailResponse.class);
                    callback.onError(new Throwable(errorResponse.getReason()));
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
