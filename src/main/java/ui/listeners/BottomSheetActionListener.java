package ui.listeners;

import ab.java.programming.R;

import android.view.View;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import base.BaseActivity;
import utils.AppPreferences;

/**
 * Sheet action handler. 0 closes the certificate sheet, 1 and 2 hide the matching offer card and
 * close the sheet, and any other value saves the chosen avatar.
 */
public final class BottomSheetActionListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetActionListener(BaseActivity activity, BottomSheetDialog bottomSheet, int n) {
        this.action = n;
        this.owner = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                ScratchCardOfferActivity scratchCardOfferActivity = (ScratchCardOfferActivity) this.owner;
                BottomSheetDialog bottomSheet = this.bottomSheet;
                int n = ScratchCardOfferActivity.DEFAULT_VALUE;
                scratchCardOfferActivity.setScratchCardVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                SingleTimeOfferActivity singleTimeOfferActivity = (SingleTimeOfferActivity) this.owner;
                BottomSheetDialog bottomSheet = this.bottomSheet;
                int n = SingleTimeOfferActivity.DEFAULT_VALUE;
                singleTimeOfferActivity.setOverlayVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
            default: {
                ProfileActivity profileActivity = (ProfileActivity) this.owner;
                BottomSheetDialog bottomSheet = this.bottomSheet;
                int n = profileActivity.selectedAvatar;
                // The selected avatar is saved first and then read back, so the image shown
                // follows the stored value.
                AppPreferences.getPreferences().edit().putInt("avatar.position", n).apply();
                n = AppPreferences.getAvatarPosition();
                // Positions 0, 1 and 2 map to the three profile drawables. Any other stored value
                // leaves the current image as it is.
                if (n != 0) {
                    if (n != 1) {
                        if (n == 2) {
                            profileActivity.binding.imageAvatar.setImageResource(R.drawable.ic_profile_3);
                        }
                    } else {
                        profileActivity.binding.imageAvatar.setImageResource(R.drawable.ic_profile_2);
                    }
                } else {
                    profileActivity.binding.imageAvatar.setImageResource(R.drawable.ic_profile_1);
                }
                // The sheet closes after the image is updated, whichever position was stored.
                profileActivity.dismissAvatarDialog(bottomSheet);
                return;
            }
            case 0: {
                CertificateActivity certificateActivity = (CertificateActivity) this.owner;
                BottomSheetDialog bottomSheet = this.bottomSheet;
                certificateActivity.overlayView.setBlurEnabled(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
