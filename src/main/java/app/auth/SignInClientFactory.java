package app.auth;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import c7.f_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import i7.c_2;

/**
 * Creates the client object behind AuthApi.GOOGLE_SIGN_IN_API.
 */
public final class SignInClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, c_2 clientSettings, @Nullable Object options, com.google.android.gms.common.api.c_2.a_2 connectedListener, com.google.android.gms.common.api.c_2.b connectionFailedListener) {
        // Unchecked cast: a value of another type throws ClassCastException, while null passes
        // through to f_2 as null.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        return new f_2(context, looper, clientSettings, googleSignInOptions, connectedListener, connectionFailedListener);
    }
}
