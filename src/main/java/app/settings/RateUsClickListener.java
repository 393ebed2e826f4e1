/*
 * Click handler for the feedback submit button in RateUsActivity's bottom sheet. Empty input shows
 * a white-text snackbar, raised above the navigation bar. Non-empty input shows the progress bar
 * and enqueues a feedback request through the application's ApiRepository, with a FeedbackCallback
 * that is handed the activity, the sheet and the progress bar.
 */
package app.settings;

import ab.java.programming.R;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.course.ui.FeedbackRequest;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.settings.RateUsActivity;
import com.torlania.java.modules.settings.FeedbackCallback;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import utils.AppPreferences;

import sync.SyncEventBus;

import retrofit2.Call;

public final class RateUsClickListener implements View.OnClickListener {

    public final EditText feedbackInput;
    public final View container;
    public final ProgressBar progressBar;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final RateUsActivity activity;

    public RateUsClickListener(RateUsActivity activity, EditText feedbackInput, View container, ProgressBar progressBar, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.container = container;
        this.progressBar = progressBar;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Only text of length zero takes this branch; text made only of spaces goes on to the
        // request.
        if (TextUtils.isEmpty(feedbackInput.getText().toString())) {
            View rootView = container.getRootView();
            Snackbar snackbar = Snackbar.make(rootView, activity.getString(R.string.err_empty_feedback), Snackbar.LENGTH_LONG);
            View snackBarView =  snackbar.getView();
            // The cast assumes the snackbar view's layout params are FrameLayout params; any other
            // type would throw ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
            TextView tv = snackBarView.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance,R.color.colorGrayBlue, snackBarView);

            // Lift the snackbar above the system navigation bar
            Resources resources = rootView.getContext().getResources();
            // getIdentifier returns 0 when the platform has no such dimension, and the margin then
            // grows by nothing; with it, a bottom margin of 16 px and a 48 px bar give 64 px.
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    params.bottomMargin + (identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0)
            );

            // The changed margins take effect only once the params are set back on the view, so
            // this must come before show.
            snackBarView.setLayoutParams(params);
            snackbar.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            ApiRepository apiRepository = PhApplication
                .instance
                .getApiRepository();

        // TextUtils.isEmpty treats null and "" alike, so a missing email is sent as an empty
        // string.
        String email = TextUtils.isEmpty(SyncEventBus.getInstance().getCurrentUser().getEmail()) ? "" : SyncEventBus.getInstance().getCurrentUser().getEmail();
        // The message is trimmed before sending, and text that trims to nothing goes as an empty
        // string; the app name comes from resources and the platform field is always "android".
        FeedbackRequest feedbackRequest = new FeedbackRequest(activity.getString(R.string.app_name), "4.1.51",
                email,
                feedbackInput.getText() != null && !TextUtils.isEmpty(feedbackInput.getText().toString().trim()) ? feedbackInput.getText().toString().trim() : "",
                "android",
                AppPreferences.getDeviceId());

        Call request = apiRepository.addFeedback(feedbackRequest);
        // enqueue runs the call asynchronously, so onClick returns at once with the progress bar
        // still visible and leaves the outcome to FeedbackCallback.
        request.enqueue(new FeedbackCallback(activity, bottomSheet, progressBar));
        }
    }
}
