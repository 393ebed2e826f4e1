/*
 * Dismiss handler for bottom sheets on several screens. Most actions first reset something on the
 * owning screen, such as a blur or a progress indicator, and then close the sheet if it is still
 * showing. Action 3 only hands the sheet to the profile screen's dismissAvatarDialog, and action 1
 * also finishes the rating screen.
 */
package ui.listeners;

import android.view.View;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import signup.EmailSignUpFragment;

/**
 * Click handler for bottom-sheet buttons. owner's type follows action, and bottomSheet is the
 * sheet each branch closes. Action values other than 0 to 3 treat owner as an EmailSignUpFragment.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final BottomSheetDialog bottomSheet;

    /**
     * Because owner is an Object, a fragment can be passed as well as an activity; nothing checks
     * that it matches action until the cast in onClick.
     */
    public BottomSheetClickListener(Object owner, BottomSheetDialog bottomSheet, int action) {
        this.action = action;
        this.owner = owner;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 3: {
                ProfileActivity profileActivity = (ProfileActivity) this.owner;
                profileActivity.dismissAvatarDialog(bottomSheet);
                return;
            }
            case 2: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.owner;
                // The progress indicator is hidden even when the sheet is no longer showing.
                onBoardingActivity.setProgressVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                RatingActivity ratingActivity = (RatingActivity) this.owner;
                ratingActivity.setProgressVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Only this branch finishes its screen, and it does so after the sheet check, so
                // the rating screen closes even if the sheet was already gone.
                ratingActivity.finish();
                return;
            }
            case 0: {
                CertificateActivity certificateActivity = (CertificateActivity) this.owner;
                // The blur is turned off before the showing check, so a click here clears it even
                // when the sheet was already dismissed.
                certificateActivity.overlayView.setBlurEnabled(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
        }
        // Default path: the EmailSignUpFragment overlay is cleared, then the sheet closes if showing.
        EmailSignUpFragment emailSignUpFragment = (EmailSignUpFragment) this.owner;
        // The overlay is read through the fragment's binding, so the binding must still be set
        // when the click arrives.
        emailSignUpFragment.binding.overlayView.setBlurEnabled(false);
        if (bottomSheet.isShowing()) {
            bottomSheet.dismiss();
            return;
        }
    }
}
