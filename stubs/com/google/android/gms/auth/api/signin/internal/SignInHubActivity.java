/* Stand-in for Google Play services' SignInHubActivity (com.google.android.gms.auth.api.signin.internal):
   the screen the sign-in intent opens. Play services can't run here, so no account can be picked: it
   finishes at once with RESULT_CANCELED and no account, and GoogleSignIn.getSignedInAccountFromIntent
   turns that into a failed task. It must be declared in the manifest for the intent to resolve. */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
