/* Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api): only its two
   listener types, which the app's sign-in client builder (app.auth) passes on. */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    /** Told when a client connects or is suspended. */
    public interface ConnectionCallbacks {
    }

    /** Told when a client fails to connect. */
    public interface OnConnectionFailedListener {
    }
}
