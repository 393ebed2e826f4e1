/*
 * Routes a click to one of six behaviours chosen by the action code given at construction, casting
 * target and argument to the types that code expects. Code 0 types text into the code editor
 * behind an accessory bar. Codes 1 to 4, and every other value, turn off an overlay, card or blur
 * on the target screen and dismiss the bottom sheet passed as the argument. Code 2 then also opens
 * the selected course. Each code must be paired with matching objects, because a mismatch fails
 * with a ClassCastException only when the view is clicked.
 */
package app.dialog;

import android.text.Editable;
import android.view.View;

import com.torlania.java.PhApplication;
import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;
import com.torlania.java.modules.settings.RateUsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import editor.AccessoryInputHandler;

import app.course.index.CourseIndexFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in onClick; 0 to 4 have their own cases, and any other value, negative
     * ones included, falls to the rate-us branch.
     */
    public final int actionType;

    public DialogClickListener(Object target, Object argument, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                AccessoryView accessoryView = (AccessoryView) this.target;
                // The argument "TAB" inserts a tab character rather than the literal word; any
                // other string is inserted unchanged at the selection start, so a selected range
                // is not replaced and the text goes in front of it.
                if (((String) this.argument).equals("TAB")) {
                    Editable editableText = ((AccessoryInputHandler) accessoryView.accessoryListener).host.codeEditText.getText();
                    editableText.insert(((AccessoryInputHandler) accessoryView.accessoryListener).host.codeEditText.getSelectionStart(), "\t");
                    return;
                }
                Editable editableText2 = ((AccessoryInputHandler) accessoryView.accessoryListener).host.codeEditText.getText();
                editableText2.insert(((AccessoryInputHandler) accessoryView.accessoryListener).host.codeEditText.getSelectionStart(), (String) this.argument);
                return;
            case 1:
                CertificateActivity certificateActivity = (CertificateActivity) this.target;
                BottomSheetDialog certificateDialog = (BottomSheetDialog) this.argument;
                // Blur is switched off before the dismiss check, so it is cleared even when the
                // sheet is no longer showing.
                certificateActivity.overlayView.setBlurEnabled(false);
                if (certificateDialog.isShowing()) {
                    certificateDialog.dismiss();
                    return;
                }
                return;
            case 2:
                CourseIndexFragment courseIndexFragment = (CourseIndexFragment) this.target;
                BottomSheetDialog courseDialog = (BottomSheetDialog) this.argument;
                courseIndexFragment.binding.blurView.setBlurEnabled(false);
                // Unlike the other branches there is no return after dismissing, so the course
                // launch below runs whether or not the sheet was still showing.
                if (courseDialog.isShowing()) {
                    courseDialog.dismiss();
                }
                // Opens the course selected in the adapter and passes along the links of the
                // subtopic being learned (the index's ongoing row). A null uri key fails here.
                String uriKey = courseIndexFragment.courseList.get(courseIndexFragment.adapter.getSelectedPosition()).getUriKey();
                Objects.requireNonNull(uriKey);
                courseIndexFragment.launchCourseActivity(uriKey, PhApplication.instance.currentSubtopic.getUriKey(), PhApplication.instance.currentSubtopic.getYouTubeLink(), PhApplication.instance.currentSubtopic.getVideoLink());
                return;
            case 3:
                LifetimeOfferActivity lifetimeOfferActivity = (LifetimeOfferActivity) this.target;
                BottomSheetDialog lifetimeDialog = (BottomSheetDialog) this.argument;
                // The overlay is hidden first, for the same reason as the blur in the other
                // branches: it must clear even if the sheet is already gone.
                lifetimeOfferActivity.showOverlay(false);
                if (lifetimeDialog.isShowing()) {
                    lifetimeDialog.dismiss();
                    return;
                }
                return;
            case 4:
                SingleTimeOffer1Activity singleTimeOffer1Activity = (SingleTimeOffer1Activity) this.target;
                BottomSheetDialog singleTimeDialog = (BottomSheetDialog) this.argument;
                singleTimeOffer1Activity.setCardVisible(false);
                if (singleTimeDialog.isShowing()) {
                    singleTimeDialog.dismiss();
                    return;
                }
                return;
            default:
                // Reached by every code other than 0 to 4, so a wrong code ends here and usually
                // fails on this cast.
                RateUsActivity rateUsActivity = (RateUsActivity) this.target;
                BottomSheetDialog rateUsDialog = (BottomSheetDialog) this.argument;
                rateUsActivity.binding.blurView.setBlurEnabled(false);
                if (rateUsDialog.isShowing()) {
                    rateUsDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
