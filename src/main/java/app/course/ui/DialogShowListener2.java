/*
 * Dialog show listener that turns on the progress indicator of the activity it was built with as
 * soon as the dialog appears; kind 0 treats that activity as a RatingActivity and any other kind
 * as an OnBoardingActivity.
 */
package app.course.ui;

import android.content.DialogInterface;

import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.onboarding.OnBoardingActivity;

import base.BaseActivity;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public DialogShowListener2(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                // Throws ClassCastException if the activity passed in does not match the kind.
                RatingActivity ratingActivity = (RatingActivity) this.target;
                ratingActivity.setProgressVisible(true);
                break;
            }

            default: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                onBoardingActivity.setProgressVisible(true);
                break;
            }
        }
    }
}
