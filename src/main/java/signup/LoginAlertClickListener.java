package signup;

import android.content.DialogInterface;

/**
 * The OK button of SignUpFragment's login alert: the alert closes and Google sign-in starts.
 */
public final class LoginAlertClickListener implements DialogInterface.OnClickListener {
    public final SignUpFragment fragment;

    public LoginAlertClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (fragment.isAdded()) {
            fragment.startGoogleSignIn();
        }
    }
}
