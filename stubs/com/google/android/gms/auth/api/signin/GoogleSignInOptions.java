/* Stand-in for Google Play services' GoogleSignInOptions (com.google.android.gms.auth.api.signin): what a
   Google sign-in asks for (scopes, ID token, server client id...). The app builds its options the way
   GoogleSignInOptions.Builder does (copying DEFAULT_SIGN_IN, adding the e-mail scope and the ID token), so
   this exposes what that needs: the getters, the scope constants, the extension map and the full
   constructor. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {

    /** The user's basic profile scope. */
    public static final Scope SCOPE_PROFILE = new Scope("profile");
    /** The user's e-mail address scope. */
    public static final Scope SCOPE_EMAIL = new Scope("email");
    /** The OpenID scope (the user's id). */
    public static final Scope SCOPE_OPEN_ID = new Scope("openid");
    /** Play Games scope without a Google+ profile. */
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Play Games scope. */
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    /** Sign-in with the user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(SCOPE_OPEN_ID, SCOPE_PROFILE)), null, false, false, false,
            null, null, new HashMap<>(), null);

    private final int versionCode;
    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    private final String hostedDomain;
    private final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    private final String logSessionId;

    public GoogleSignInOptions(int versionCode, @NonNull ArrayList<Scope> scopes, @Nullable Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            @Nullable String serverClientId, @Nullable String hostedDomain,
            @NonNull Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
            @Nullable String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = new ArrayList<>(scopes);
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /**
     * The extensions keyed by their type, as the options' copy constructor (Builder) keeps them. A null
     * list gives an empty map.
     */
    @NonNull
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionsByType(
            @Nullable List<GoogleSignInOptionsExtensionParcelable> extensions) {
        HashMap<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                map.put(extension.getType(), extension);
            }
        }
        return map;
    }

    @NonNull
    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    @Nullable
    public Account getAccount() {
        return account;
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    public boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    @Nullable
    public String getServerClientId() {
        return serverClientId;
    }

    @Nullable
    public String getHostedDomain() {
        return hostedDomain;
    }

    @NonNull
    public ArrayList<GoogleSignInOptionsExtensionParcelable> getExtensions() {
        return new ArrayList<>(extensions);
    }

    @Nullable
    public String getLogSessionId() {
        return logSessionId;
    }
}
