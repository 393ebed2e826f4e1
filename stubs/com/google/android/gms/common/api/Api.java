/* Stand-in for Google Play services' Api (com.google.android.gms.common.api): names a Play services API,
   the builder of its client and the key that finds the client. Only the shapes the app's sign-in API
   declaration (app.auth) uses; nothing connects to Play services here. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {

    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public <C extends Client> Api(@NonNull String name, @NonNull AbstractClientBuilder<C, O> clientBuilder,
            @NonNull ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /** A connection to a Play services API. */
    public interface Client {
    }

    /** Identifies the client of one API. */
    public static final class ClientKey<C extends Client> {
    }

    /** Builds the client of an API from its options. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {

        @NonNull
        public abstract T buildClient(@NonNull Context context, @NonNull Looper looper,
                @NonNull ClientSettings clientSettings, O options,
                @NonNull GoogleApiClient.ConnectionCallbacks connectedListener,
                @NonNull GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }
}
