/*
 * Collects a one-time code from the EditText children of a layout. When exactly four characters
 * are gathered, it shows the progress bar and sends a verify request built from a_2.b() and the
 * code, with MobileVerifyCallback taking the reply. Otherwise it shows a long Snackbar with the
 * empty-code error, white text on a gray background, raised above the navigation bar.
 */
package app.course.ui;

import ab.java.programming.R;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.VerifyOtpRequest;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.snackbar.Snackbar;

public final class OtpSubmitListener implements View.OnClickListener {
    public final CourseLearnActivity activity;
    public final LinearLayout otpInputs;
    public final ProgressBar progressBar;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final View anchorView;

    public OtpSubmitListener(CourseLearnActivity activity, LinearLayout otpInputs, ProgressBar progressBar, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, View anchorView) {
        this.activity = activity;
        this.otpInputs = otpInputs;
        this.progressBar = progressBar;
        this.bottomSheet = bottomSheet;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        // Empty boxes are skipped and each value is trimmed, so the length counts characters, not
        // boxes: boxes "1", "2", "" and "34" give "1234" and pass. Every child must be an
        // EditText, or the cast fails.
        for (int index = 0; index < otpInputs.getChildCount(); index++) {
            if (!TextUtils.isEmpty(((EditText) otpInputs.getChildAt(index)).getText().toString())) {
                sb.append(((EditText) otpInputs.getChildAt(index)).getText().toString().trim());
            }
        }
        // Any other length, including 0 or 5, falls through to the error Snackbar.
        if (sb.length() == 4) {
            progressBar.setVisibility(View.VISIBLE);
            PhApplication.instance.getApiService().verifyOTP(new VerifyOtpRequest(android.support.v4.media.a_2.b(), String.valueOf(sb))).enqueue(new MobileVerifyCallback(activity, progressBar, bottomSheet, anchorView));
            return;
        }
        View anchor = anchorView.getRootView();
        Snackbar snackbar = Snackbar.make(anchor, activity.getString(R.string.err_empty_otp), Snackbar.LENGTH_LONG);
        View snackbarLayout = snackbar.getView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        ((TextView) snackbarLayout.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, snackbarLayout);
        int leftMargin = layoutParams.leftMargin;
        int topMargin = layoutParams.topMargin;
        int rightMargin = layoutParams.rightMargin;
        int bottomMargin = layoutParams.bottomMargin;
        Resources resources = anchor.getContext().getResources();
        // The system navigation_bar_height dimension is added to the bottom margin, for example 16
        // px + 48 px = 64 px. When the id is not found, getIdentifier returns 0 and the margin
        // stays unchanged.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int newBottomMargin = bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0);
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, newBottomMargin);
        snackbarLayout.setLayoutParams(layoutParams);
        snackbar.show();
    }
}
