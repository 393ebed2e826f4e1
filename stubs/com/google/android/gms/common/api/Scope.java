/* Stand-in for Google Play services' Scope (com.google.android.gms.common.api): an OAuth 2.0 scope,
   equal to another scope with the same URI. */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public final class Scope {

    private final String scopeUri;

    public Scope(@NonNull String scopeUri) {
        if (scopeUri == null || scopeUri.trim().isEmpty()) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.scopeUri = scopeUri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return scopeUri;
    }
}
