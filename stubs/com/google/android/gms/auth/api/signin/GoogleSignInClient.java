/* Stand-in for Google Play services' GoogleSignInClient (com.google.android.gms.auth.api.signin): starts
   Google sign-in and signs out. Play services can't run here: the sign-in intent opens SignInHubActivity,
   which ends with no account, and signing out or revoking access completes at once (no one is ever
   signed in). */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** The intent that starts the sign-in screen; start it for a result. */
    @NonNull
    public Intent getSignInIntent() {
        Intent intent = new Intent(activity, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra("serverClientId", options.getServerClientId());
        return intent;
    }

    /** Signs the current account out; completes at once. */
    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    /** Revokes the app's access to the current account; completes at once. */
    @NonNull
    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
