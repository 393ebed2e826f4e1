/*
 * Handles the result of a Retrofit call that returns a BaseResponse for the course learn screen. A
 * 200 reply whose message is exactly SUCCESS hides the progress bar and asks the activity to start
 * its OTP timer from the anchor view. Other outcomes are reported in a long Snackbar on the
 * anchor's root view. That Snackbar shows the throwable message, the body reason, the reason
 * parsed from the error body, or the generic msg_error string. Each styled Snackbar is also lifted
 * above the system navigation bar.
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

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseLearnCallback implements Callback<BaseResponse> {
    /**
     * Shown while the call runs; onFailure and the end of onResponse both set it to GONE.
     */
    public final ProgressBar progressBar;
    /**
     * Any view on the screen; its root view hosts each Snackbar, and it is handed on to
     * startOtpTimer.
     */
    public final View anchorView;
    public final CourseLearnActivity activity;

    public CourseLearnCallback(CourseLearnActivity activity, ProgressBar progressBar, View anchorView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.anchorView = anchorView;
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        progressBar.setVisibility(View.GONE);
        View parentLayout = this.anchorView.getRootView();
        Snackbar snackbar = Snackbar.make(parentLayout, t.getMessage(), Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        // The cast assumes the Snackbar view's layout params are FrameLayout.LayoutParams; any
        // other type throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, view);
        int left = params.leftMargin;
        int top = params.topMargin;
        int right = params.rightMargin;
        int bottom = params.bottomMargin;
        Resources resources = parentLayout.getContext().getResources();
        // The platform's navigation_bar_height dimension is looked up by name; getIdentifier
        // returns 0 when it is not defined, and then no extra margin is added.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = 0;
        if (resourceId > 0) {
            navBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        // The bar height is added to the existing bottom margin so the Snackbar clears the
        // navigation bar, e.g. a 0 px margin and a 48 dp bar on a density 3 screen give 144 px.
        params.setMargins(left, top, right, bottom + navBarHeight);
        view.setLayoutParams(params);
        snackbar.show();
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // Only HTTP 200 with a parsed body takes this branch; a 200 with a null body, or a code
        // other than 400 and 500, shows nothing and only hides the progress bar below.
        if (response.code() == 200 && response.body() != null) {
            // The message must equal SUCCESS exactly, case included; any other message is treated
            // as a refusal and its reason is shown.
            if (response.body().getMessage().equals("SUCCESS")) {
                progressBar.setVisibility(View.GONE);
                // The progress bar is hidden before the timer starts; the final GONE below repeats
                // it.
                activity.startOtpTimer(anchorView);
            } else {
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
                    // The error body is read as a string and parsed by Gson into BaseResponse. An
                    // empty body makes Gson return null, so getReason throws. That case, malformed
                    // JSON and read errors all go to the catch below.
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
                e.printStackTrace();
                Snackbar.make(anchorView.getRootView(), activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG).show();
            }
        }
        // Runs after each response branch completes, including codes that show no message.
        progressBar.setVisibility(View.GONE);
    }
}
