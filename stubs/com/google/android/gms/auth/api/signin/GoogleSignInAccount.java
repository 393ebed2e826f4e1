/* Stand-in for Google Play services' GoogleSignInAccount (com.google.android.gms.auth.api.signin): a
   signed-in Google account. Sign-in is never available here, so no account is ever handed out; the type
   is what a successful sign-in task would carry. */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;

    public GoogleSignInAccount(@Nullable String id, @Nullable String idToken, @Nullable String email,
            @Nullable String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public String getEmail() {
        return email;
    }
}
