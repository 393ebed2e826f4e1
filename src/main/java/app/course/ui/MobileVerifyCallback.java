/*
 * Handles the Retrofit reply to a mobile number verification request from the course learn screen.
 * A 200 reply whose message is exactly SUCCESS unblurs the activity's overlay and records the
 * number as verified in preferences. It then shows the server's reason, closes whichever bottom
 * sheets are showing and cancels the activity's OTP timer. Refusals, 400 and 500 replies and
 * transport failures are reported in a long Snackbar on the anchor's root view, lifted above the
 * navigation bar.
 */
package app.course.ui;

import ab.java.programming.R;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppPreferences;

/**
 * <p>
 * asynchronous callback handling for mobile number verification calls
 * </p>
 */
public class MobileVerifyCallback implements Callback<BaseResponse> {

    /**
     * Set to GONE in onFailure, in the success branch and once more at the end of onResponse.
     */
    public final ProgressBar progressBar;
    public final View anchorView;
    /**
     * Sheet passed in by the caller; on success it is dismissed if still showing, together with
     * the activity's own bottomSheetDialog.
     */
    public final BottomSheetDialog bottomSheet;
    /**
     * Supplies the overlay binding, the bottomSheetDialog and otpTimer fields used on success, and
     * the strings and resources for the messages.
     */
    public final CourseLearnActivity activity;

    /**
     * create a new instance
     */
    public MobileVerifyCallback(CourseLearnActivity activity, ProgressBar progressBar, BottomSheetDialog bottomSheet, View anchorView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.bottomSheet = bottomSheet;
        this.anchorView = anchorView;
    }

    /**
     * handle HTTP call failure
     *
     * @param call      the call that failed
     * @param throwable the cause of failure
     */
    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        View parentLayout = this.anchorView.getRootView();
        // The transport error's own message becomes the Snackbar text.
        Snackbar snackbar = Snackbar.make(parentLayout, throwable.getMessage(), Snackbar.LENGTH_LONG);
        View view = snackbar.getView();

        // The cast holds only if the Snackbar view uses FrameLayout.LayoutParams; the margins read
        // from them are the base that the navigation bar height is added to.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, view);
        int left = params.leftMargin;
        int top = params.topMargin;
        int right = params.rightMargin;
        int bottom = params.bottomMargin;
        Resources resources = parentLayout.getContext().getResources();
        // Looks up the platform navigation bar height by name; an id of 0 means the dimension is
        // not defined, and the bottom margin then stays unchanged.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = 0;
        if (resourceId > 0) {
            navBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        // Example: a bottom margin of 16 px plus a 126 px navigation bar gives 142 px, keeping the
        // Snackbar above the bar.
        params.setMargins(left, top, right, bottom + navBarHeight);
        view.setLayoutParams(params);
        snackbar.show();
    }

    /**
     * handle an HTTP response
     *
     * @param call     the call that completed
     * @param response response object representing HTTP response
     */
    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {

        // A 200 with a null body, or any code besides 200, 400 and 500, shows no message and only
        // reaches the final progress bar update.
        if (response.code() == 200 && response.body() != null) {

            // The comparison is exact and case-sensitive; any other message counts as a refusal.
            if (response.body().getMessage().equals("SUCCESS")) {
                // Once the number is confirmed, the blur overlay is set inactive and its tint is
                // made transparent.
                activity.binding.overlayView.setBlurEnabled(false);
                activity.binding.overlayView.setOverlayColor(ContextCompat.getColor(activity, android.R.color.transparent));
                progressBar.setVisibility(View.GONE);

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads of student.mobile.isVerified see true.
                AppPreferences.getPreferences().edit().putBoolean("student.mobile.isVerified", true).apply();

                String message = response.body().getReason();
                if (activity != null) {
                    // On success the server's reason is shown on the activity's content view,
                    // without the navigation bar margin the other messages get.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    TextView textView = view.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    view.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }

                // Each dismiss is guarded by isShowing, so a sheet that is already closed is left
                // alone.
                if (this.activity.bottomSheetDialog.isShowing()) {
                    this.activity.bottomSheetDialog.dismiss();
                }

                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                // Cancelled only when the activity holds a timer in this field.
                if (this.activity.otpTimer != null) {
                    this.activity.otpTimer.cancel();
                }

            } else {
                // A refusal shows the server's reason on the anchor's root view, with the same
                // margin adjustment as a failure.
                View parentLayout = this.anchorView.getRootView();
                Snackbar snackbar = Snackbar.make(parentLayout, response.body().getReason(), Snackbar.LENGTH_LONG);
                View view = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                TextView textView = view.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, view);
                int left = params.leftMargin;
                int top = params.topMargin;
                int right = params.rightMargin;
                int bottom = params.bottomMargin;
                Resources resources = parentLayout.getContext().getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                int navBarHeight = 0;
                if (resourceId > 0) {
                    navBarHeight = resources.getDimensionPixelSize(resourceId);
                }
                params.setMargins(left, top, right, bottom + navBarHeight);
                view.setLayoutParams(params);
                snackbar.show();
            }
        } else if (response.code() == 400 || response.code() == 500) {
            try {
                if (response.errorBody() != null) {
                    View parentLayout = this.anchorView.getRootView();
                    // An empty error body makes Gson return null, so getReason throws. That case,
                    // malformed JSON and an IOException from reading all go to the catch below.
                    Snackbar snackbar = Snackbar.make(parentLayout, new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getReason(), Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    TextView textView = view.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    view.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                    int left = params.leftMargin;
                    int top = params.topMargin;
                    int right = params.rightMargin;
                    int bottom = params.bottomMargin;
                    Resources resources = parentLayout.getContext().getResources();
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int navBarHeight = 0;
                    if (resourceId > 0) {
                        navBarHeight = resources.getDimensionPixelSize(resourceId);
                    }
                    params.setMargins(left, top, right, bottom + navBarHeight);
                    view.setLayoutParams(params);
                    snackbar.show();
                } else {
                    // With no error body, the generic msg_error string is shown.
                    View parentLayout = this.anchorView.getRootView();
                    Snackbar snackbar = Snackbar.make(parentLayout, activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    TextView textView = view.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    view.setBackgroundColor(PhApplication.instance.getResources().getColor(R.color.colorGrayBlue));
                    int left = params.leftMargin;
                    int top = params.topMargin;
                    int right = params.rightMargin;
                    int bottom = params.bottomMargin;
                    Resources resources = parentLayout.getContext().getResources();
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int navBarHeight = 0;
                    if (resourceId > 0) {
                        navBarHeight = resources.getDimensionPixelSize(resourceId);
                    }
                    params.setMargins(left, top, right, bottom + navBarHeight);
                    view.setLayoutParams(params);
                    snackbar.show();
                }
            } catch (IOException | RuntimeException e) {
                // Reading or decoding failed, so a plain generic Snackbar is shown without styling
                // or the navigation bar margin.
                e.printStackTrace();
                Snackbar.make(anchorView.getRootView(), activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG).show();
            }
        }
        // Runs after each completed response branch, including the codes that show nothing.
        progressBar.setVisibility(View.GONE);
    }
}
