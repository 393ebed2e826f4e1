/*
 * Handles the Retrofit response to a feedback submission made from the rate-us screen's bottom
 * sheet. On HTTP 200 with a body it dismisses the sheet, turns the activity's blur off and shows a
 * confirmation toast. On every other response, or on failure, the sheet stays open. The progress
 * bar is hidden in all cases.
 */
package com.torlania.java.modules.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<BaseResponse> {

  public final RateUsActivity activity;
  public final BottomSheetDialog bottomSheet;
  public final ProgressBar progressBar;

  public FeedbackCallback(RateUsActivity activity, BottomSheetDialog bottomSheet,
      ProgressBar progressBar) {
    this.activity = activity;
    this.bottomSheet = bottomSheet;
    this.progressBar = progressBar;
  }

  @Override
  public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
    // A failed call only logs the error and hides progress, leaving the sheet open so the user can
    // try again.
    t.printStackTrace();
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
    // A 200 response with a null body is handled like any other non-success: nothing but the
    // progress bar changes.
    if (response.code() == 200 && response.body() != null) {
      bottomSheet.dismiss();
      // Undoes the blur that the activity turned on when it showed the sheet.
      activity.binding.blurView.setBlurEnabled(false);
      if (bottomSheet.isShowing()) {
        bottomSheet.dismiss();
      }
      if (activity != null) {
        Toast.makeText(activity, "Feedback submitted", Toast.LENGTH_LONG).show();
      }
    }
    progressBar.setVisibility(View.GONE);
  }
}
