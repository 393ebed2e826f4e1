/*
 * Defines a single Google Sign-In Api descriptor. It is built once when the class loads, pairing a
 * new client key with SignInClientFactory so that connections using it can build their client.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class AuthApi {
    @NonNull
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        SignInClientFactory clientFactory = new SignInClientFactory();
        GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", clientFactory, clientKey);
    }
}
