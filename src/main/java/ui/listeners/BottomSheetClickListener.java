package ui.listeners;

import android.view.View;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import signup.SettingsHolder;

/**
 * Click handler for bottom-sheet buttons. owner's type follows action, and bottomSheet is the
 * sheet each branch closes. Action values other than 0 to 3 treat owner as a SettingsHolder.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetClickListener(Object object, BottomSheetDialog bottomSheet, int action) {
        this.action = action;
        this.owner = object;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheet;
        switch (this.action) {
            case 3: {
                ProfileActivity profileActivity = (ProfileActivity) this.owner;
                bottomSheet = this.bottomSheet;
                boolean bl = ProfileActivity.DEFAULT_FLAG;
                // ProfileActivity closes the sheet itself through dismissAvatarDialog.
                profileActivity.dismissAvatarDialog(bottomSheet);
                return;
            }
            case 2: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.owner;
                bottomSheet = this.bottomSheet;
                int n = OnBoardingActivity.DEFAULT_VALUE;
                // Progress is hidden whether or not the sheet is still showing.
                onBoardingActivity.setProgressVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                RatingActivity ratingActivity = (RatingActivity) this.owner;
                bottomSheet = this.bottomSheet;
                int n = RatingActivity.DEFAULT_VALUE;
                ratingActivity.setProgressVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Finishes the activity even when the sheet was already closed.
                ratingActivity.finish();
                return;
            }
            case 0: {
                CertificateActivity certificateActivity = (CertificateActivity) this.owner;
                bottomSheet = this.bottomSheet;
                certificateActivity.overlayView.setBlurEnabled(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
        }
        // Default path: the SettingsHolder overlay is cleared, then the sheet closes if showing.
        SettingsHolder settingsHolder = (SettingsHolder) this.owner;
        bottomSheet = this.bottomSheet;
        settingsHolder.binding.overlayView.setBlurEnabled(false);
        if (bottomSheet.isShowing()) {
            bottomSheet.dismiss();
            return;
        }
    }
}
