/* Stand-in for Google Play services' GoogleSignInOptionsExtensionParcelable
   (com.google.android.gms.auth.api.signin.internal): an extension of the sign-in options (for example
   Google Fit), identified by its type. */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class GoogleSignInOptionsExtensionParcelable {

    private final int type;
    private final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int type, @Nullable Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public Bundle getBundle() {
        return bundle;
    }
}
