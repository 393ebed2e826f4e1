/* Stand-in for Google Play services' internal sign-in client, which the library itself ships only under
   an obfuscated name (kept here as c7.f_2): the Api.Client that the app's AuthApi.GOOGLE_SIGN_IN_API
   builder makes. Nothing connects to Play services here; it only keeps what it was built from. */
package c7;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class f_2 implements Api.Client {

    public final Context context;
    public final Looper looper;
    public final ClientSettings clientSettings;
    public final GoogleSignInOptions options;
    public final GoogleApiClient.ConnectionCallbacks connectedListener;
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    public f_2(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks connectedListener,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.options = options;
        this.connectedListener = connectedListener;
        this.connectionFailedListener = connectionFailedListener;
    }
}
