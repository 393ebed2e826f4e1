/* Stand-in for the Facebook SDK's LoginConfiguration (com.facebook.login): the permissions, nonce and
   PKCE code verifier of one login. */
package com.facebook.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class LoginConfiguration {

    private final Set<String> permissions;
    private final String nonce;
    private final String codeVerifier;

    /** A configuration with a random nonce and a new code verifier. */
    public LoginConfiguration(@Nullable Collection<String> permissions) {
        this(permissions, UUID.randomUUID().toString());
    }

    public LoginConfiguration(@Nullable Collection<String> permissions, @NonNull String nonce) {
        this.permissions = Collections.unmodifiableSet(
                permissions != null ? new HashSet<>(permissions) : new HashSet<>());
        this.nonce = nonce;
        this.codeVerifier = PKCEUtil.generateCodeVerifier();
    }

    @NonNull
    public Set<String> getPermissions() {
        return permissions;
    }

    @NonNull
    public String getNonce() {
        return nonce;
    }

    @NonNull
    public String getCodeVerifier() {
        return codeVerifier;
    }
}
