package signup;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import java.util.Objects;

import callbacks.LogoutCallback;

/**
 * a() reports a generic error. b() requests the email field, then sends the token to the server as
 * a "facebook" sign-up.
 */
public class FacebookLoginCallback implements m1.i_2<com.facebook.login.q_2> {
    public final SignUpViewModel viewModel;
    public final LogoutCallback callback;

    public FacebookLoginCallback(SignUpViewModel signUpViewModel, LogoutCallback fragment) {
        viewModel = signUpViewModel;
        callback = fragment;
    }

    public void a() {
        callback.onError(new Throwable("Facebook login error"));
    }

    public void b(Object object) {
        com.facebook.login.q_2 loginResult = (com.facebook.login.q_2) object;
        AccessToken token = loginResult.a;
        // A null token throws here, before any request is made.
        Objects.requireNonNull(token);
        AccessToken accessToken = loginResult.a;
        GraphRequest graphRequest = GraphRequest.j
                .i(accessToken,
                        androidx.constraintlayout.core.state.c_2.u);
        Bundle bundle = new Bundle();
        bundle.putString("fields", "email");
        graphRequest.d = bundle;
        // The sign-up below does not wait for this request's result.
        graphRequest.d();
        new LoginCallbackWrapper(this);
        viewModel.signUpWithSocial(loginResult.a.u, "facebook",
                callback);
    }
}
