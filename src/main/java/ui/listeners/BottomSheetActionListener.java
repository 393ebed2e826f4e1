/*
 * Click handler for bottom-sheet buttons whose effect depends on action. Actions 1 and 2 hide an
 * offer activity's scratch card or overlay, action 0 turns off the certificate screen's blur, and
 * each of these then closes the sheet if it is showing. Any other action saves the avatar chosen
 * on the profile screen and refreshes its image. owner is cast per action, so each action must be
 * built with the matching activity.
 */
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

public final class BottomSheetActionListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetActionListener(BaseActivity activity, BottomSheetDialog bottomSheet, int action) {
        this.action = action;
        this.owner = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                ScratchCardOfferActivity scratchCardOfferActivity = (ScratchCardOfferActivity) this.owner;
                scratchCardOfferActivity.setScratchCardVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                SingleTimeOfferActivity singleTimeOfferActivity = (SingleTimeOfferActivity) this.owner;
                singleTimeOfferActivity.setOverlayVisible(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
            // Although written before case 0, default runs only for values other than 0, 1 and 2,
            // because a switch tries every labeled case before default.
            default: {
                ProfileActivity profileActivity = (ProfileActivity) this.owner;
                int avatarPosition = profileActivity.selectedAvatar;
                // The position is saved and then read back through
                // AppPreferences.getAvatarPosition, so the image follows the value that getter
                // returns rather than the local selectedAvatar.
                AppPreferences.getPreferences().edit().putInt("avatar.position", avatarPosition).apply();
                avatarPosition = AppPreferences.getAvatarPosition();
                // Positions 0, 1 and 2 map to the three profile drawables, for example 1 gives
                // ic_profile_2; any other value leaves the current image unchanged.
                if (avatarPosition != 0) {
                    if (avatarPosition != 1) {
                        if (avatarPosition == 2) {
                            profileActivity.binding.imageAvatar.setImageResource(R.drawable.ic_profile_3);
                        }
                    } else {
                        profileActivity.binding.imageAvatar.setImageResource(R.drawable.ic_profile_2);
                    }
                } else {
                    profileActivity.binding.imageAvatar.setImageResource(R.drawable.ic_profile_1);
                }
                // The profile screen closes the sheet itself through dismissAvatarDialog, for
                // mapped and unmapped positions alike.
                profileActivity.dismissAvatarDialog(bottomSheet);
                return;
            }
            case 0: {
                CertificateActivity certificateActivity = (CertificateActivity) this.owner;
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
