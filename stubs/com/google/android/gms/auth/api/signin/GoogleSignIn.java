/* Stand-in for Google Play services' GoogleSignIn (com.google.android.gms.auth.api.signin): reads the
   outcome of the sign-in screen. Google Play services can't run here, so the sign-in screen never returns
   an account and the outcome is always a failed task (ApiException with status SIGN_IN_FAILED). */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** GoogleSignInStatusCodes.SIGN_IN_FAILED. */
    private static final int SIGN_IN_FAILED = 12500;

    private GoogleSignIn() {
    }

    /**
     * The account chosen on the sign-in screen whose result is {@code data}. No account is ever chosen
     * here, so the task fails with an {@link ApiException}.
     */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        return Tasks.forException(new ApiException(
                new Status(SIGN_IN_FAILED, "Google sign-in is not available")));
    }
}
