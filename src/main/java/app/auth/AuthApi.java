package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class AuthApi {
    @NonNull
    public static final com.google.android.gms.common.api.a_2<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
        SignInClientFactory clientFactory = new SignInClientFactory();
        // Built once in the static initializer, so the name, factory and key stay fixed for the
        // life of the class.
        GOOGLE_SIGN_IN_API = new com.google.android.gms.common.api.a_2<>("Auth.GOOGLE_SIGN_IN_API", clientFactory, clientKey);
    }
}
