/* Stand-in for the Facebook SDK's AuthenticationToken (com.facebook): the OpenID token of a Facebook
   login, and the current one. */
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AuthenticationToken {

    private static AuthenticationToken currentAuthenticationToken;

    private final String token;

    public AuthenticationToken(@NonNull String token) {
        this.token = token;
    }

    public static synchronized void setCurrentAuthenticationToken(@Nullable AuthenticationToken token) {
        currentAuthenticationToken = token;
    }
}
