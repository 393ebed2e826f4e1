/*
 * Turns a Facebook login result into a server sign-up. On success it starts an asynchronous Graph
 * "me" request for the email field. Without waiting for that request, it passes the access token
 * string to SignUpViewModel.signUpWithSocial with the source "facebook". The sign-up outcome goes
 * to the LogoutCallback given at construction.
 */
package signup;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import java.util.Objects;

import callbacks.LogoutCallback;

/**
 * onCancel() reports a generic error. onSuccess() requests the email field, then sends the token
 * to the server as a "facebook" sign-up.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final SignUpViewModel viewModel;
    public final LogoutCallback callback;

    public FacebookLoginCallback(SignUpViewModel viewModel, LogoutCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    public void onCancel() {
        callback.onError(new Throwable("Facebook login error"));
    }

    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        // A missing token throws NullPointerException here, before any request is made.
        Objects.requireNonNull(accessToken);
        GraphRequest graphRequest = GraphRequest
                .newMeRequest(accessToken,
                        androidx.constraintlayout.core.state.c_2.FACEBOOK_ME_CALLBACK);
        Bundle bundle = new Bundle();
        bundle.putString("fields", "email");
        graphRequest.setParameters(bundle);
        // executeAsync returns at once, and the sign-up call below does not depend on its answer.
        graphRequest.executeAsync();
        new LoginCallbackWrapper(this);
        viewModel.signUpWithSocial(loginResult.getAccessToken().getToken(), "facebook",
                callback);
    }
}
