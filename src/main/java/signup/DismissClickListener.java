/*
 * Click handler that closes a bottom sheet opened from EmailSignUpFragment. It turns off the blur
 * on the fragment's overlay view and then dismisses the dialog if it is still showing. The mode
 * given at construction picks a branch, 0 or any other value, and both branches run these same two
 * steps.
 */
package signup;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final EmailSignUpFragment owner;
    public final BottomSheetDialog dialog;

    public DismissClickListener(final EmailSignUpFragment owner, final BottomSheetDialog dialog, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dismissFirst(owner, dialog);
                return;
            default:
                dismissOther(owner, dialog);
                return;
        }
    }

    private static void dismissFirst(EmailSignUpFragment owner, BottomSheetDialog dialog) {
        owner.binding.overlayView.setBlurEnabled(false);
        // The isShowing check means a dialog already closed some other way is not dismissed a
        // second time.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissOther(EmailSignUpFragment owner, BottomSheetDialog dialog) {
        owner.binding.overlayView.setBlurEnabled(false);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
