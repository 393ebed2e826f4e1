package signup;

import ab.java.programming.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import callbacks.LogoutCallback;

/**
 * Outcome of a password-recovery code check started from the recovery-code sheet (owner is the
 * sign-up form fragment, EmailSignUpFragment). Both outcomes hide the sheet's progress. A code the
 * server accepts closes the sheet; a refused code or a failed request keeps it open and shows
 * the reason (or the generic error) in a snackbar over the sheet.
 */
public class RecoverCodeListener implements LogoutCallback {
    public final Fragment owner;
    public final ProgressBar progressBar;
    public final BottomSheetDialog dialog;
    public final View anchorView;

    public RecoverCodeListener(Fragment owner, ProgressBar progressBar, BottomSheetDialog dialog, View anchorView) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.anchorView = anchorView;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        if (!owner.isAdded()) {
            return;
        }
        String message = throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                ? throwable.getMessage()
                : owner.getString(R.string.msg_error);
        Snackbar.make(anchorView.getRootView(), message, Snackbar.LENGTH_LONG).show();
    }
}
