/*
 * Builds the client for the Google Sign-In Api declared in AuthApi. The generic options object is
 * cast to GoogleSignInOptions and then handed to f_2 with the remaining arguments, in the order
 * received.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import c7.f_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

public final class SignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, @Nullable Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A null options value casts to null and reaches f_2 as null, while any other type throws
        // ClassCastException here.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        return new f_2(context, looper, clientSettings, googleSignInOptions, connectedListener, connectionFailedListener);
    }
}
