/*
 * Show callback for a dialog: type 0 blurs the certificate screen, type 1 blurs the
 * course-learning screen's overlay, and any other type shows the offer activity's overlay. owner
 * is cast according to type, so a mismatched activity and type throw ClassCastException when the
 * dialog appears.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import base.BaseActivity;

public final class CourseLearnDialogListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object owner;

    public CourseLearnDialogListener(BaseActivity activity, int type) {
        this.type = type;
        this.owner = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                ((CertificateActivity) this.owner).overlayView.setBlurEnabled(true);
                return;
            }
            case 1: {
                ((CourseLearnActivity) this.owner).binding.overlayView.setBlurEnabled(true);
                return;
            }
        }
        // Reached for every type other than 0 and 1.
        SingleTimeOfferActivity singleTimeOfferActivity = (SingleTimeOfferActivity) this.owner;
        singleTimeOfferActivity.setOverlayVisible(true);
    }
}
