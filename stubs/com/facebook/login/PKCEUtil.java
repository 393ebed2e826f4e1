/* Stand-in for the Facebook SDK's PKCEUtil (com.facebook.login): PKCE code verifiers and challenges
   (RFC 7636). */
package com.facebook.login;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class PKCEUtil {

    private static final String UNRESERVED =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~";

    private PKCEUtil() {
    }

    /** True for a verifier of 43 to 128 unreserved characters. */
    public static boolean isValidCodeVerifier(@Nullable String codeVerifier) {
        if (codeVerifier == null || codeVerifier.length() < 43 || codeVerifier.length() > 128) {
            return false;
        }
        for (int i = 0; i < codeVerifier.length(); i++) {
            if (UNRESERVED.indexOf(codeVerifier.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /** A random verifier of 43 to 128 unreserved characters. */
    @NonNull
    public static String generateCodeVerifier() {
        SecureRandom random = new SecureRandom();
        int length = 43 + random.nextInt(128 - 43 + 1);
        StringBuilder verifier = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            verifier.append(UNRESERVED.charAt(random.nextInt(UNRESERVED.length())));
        }
        return verifier.toString();
    }

    /** The challenge for the verifier; throws FacebookException for an invalid verifier. */
    @NonNull
    public static String generateCodeChallenge(@Nullable String codeVerifier,
            @NonNull CodeChallengeMethod codeChallengeMethod) {
        if (!isValidCodeVerifier(codeVerifier)) {
            throw new FacebookException("Invalid Code Verifier.");
        }
        if (codeChallengeMethod == CodeChallengeMethod.PLAIN) {
            return codeVerifier;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
