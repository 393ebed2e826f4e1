/*
 * When a dialog is shown, turns on a blur behind it; type decides which activity class the target
 * is cast to.
 */
package app.course.ui;

import android.content.DialogInterface;

import base.BaseActivity;

import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object target;

    public DialogShowListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Type 0 expects a CourseLearnActivity and every other value expects a ProOffer1Activity.
        // A target of the wrong class fails with ClassCastException.
        switch (type) {
            case 0: ((CourseLearnActivity) target).binding.overlayView.setBlurEnabled(true); break;
            default: {
                ProOffer1Activity activity = (ProOffer1Activity) target;
                activity.setBlurEnabled(true);
                break;
            }
        }
    }
}
