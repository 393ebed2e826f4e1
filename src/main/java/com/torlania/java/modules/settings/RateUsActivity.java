/*
 * Shows the rate-us screen with one button that opens the rating flow and one that opens a
 * feedback bottom sheet. Feedback needs a logged-in user, so a guest goes to sign-up first, and a
 * RESULT_OK back from it (request code 101) opens the sheet. A blur view over the content is set
 * up off, turned on when the sheet is shown, and turned off by the feedback response handler after
 * a successful submit.
 */
package com.torlania.java.modules.settings;

import ab.java.programming.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import app.dialog.DialogClickListener;

import app.settings.RateUsClickListener;

import quiz.QuizAnswerCallback;

import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.ActivityRateUsBinding;

import base.BaseActivity;

import sync.SyncEventBus;

import eightbitlab.com.blurview.BlockingBlurController;
import eightbitlab.com.blurview.RenderScriptBlur;

public class RateUsActivity extends BaseActivity {

  public ActivityRateUsBinding binding;

  @Override public void setupToolbar() {
    // The toolbar navigation listener gets this activity and the value 11.
    binding.toolbar.setNavigationOnClickListener(new QuizAnswerCallback(this, 11));
  }

  @Override public void initViews() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_us);
    binding.setClickListener(this);


    // The blur samples the content root and redraws the window background into each frame before
    // blurring.
    final View decorView = getWindow().getDecorView();
    ViewGroup rootView = decorView.findViewById(android.R.id.content);
    Drawable windowBackground = decorView.getBackground();
    BlockingBlurController blurController =
        (BlockingBlurController) binding.blurView.setupWith(rootView);
    blurController.frameClearDrawable = windowBackground;
    blurController.blurAlgorithm = new RenderScriptBlur(this);
    // The blur is set to radius 10 but starts disabled, so the screen is sharp until a sheet is
    // shown.
    blurController.blurRadius = 10;
    binding.blurView.setBlurEnabled(false);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed sign-up does not reach the sheet; the user stays on this screen.
    if (requestCode == 101 && resultCode == RESULT_OK) {
      showFeedbackSheet();
    }
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    if (v == binding.btnRate) {
      startActivity(RatingActivity.createIntent(this, "Drawer", ""));
    } else if (v == binding.btnFeedback) {
      // Login state is checked on every tap, so a user who signed in earlier goes straight to the
      // sheet.
      if (SyncEventBus.getInstance().isLoggedIn()) {
        showFeedbackSheet();
      } else {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivityForResult(intent, 101);
      }
    }
  }

  public final void showFeedbackSheet() {
    View sheetView = getLayoutInflater().inflate(R.layout.bs_get_feedback, null);
    if (sheetView != null) {
      BottomSheetDialog bottomSheetDialog =
          new BottomSheetDialog(this,
              R.style.StyleBottomSheetDialog);
      // A non-cancelable sheet ignores Back and taps outside it, so it closes only through its own
      // controls.
      bottomSheetDialog.setCancelable(false);
      bottomSheetDialog.setContentView(sheetView);
      // The behaviour is taken from the sheet view's parent, which exists only after
      // setContentView, so this must follow that call.
      BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) sheetView.getParent());
      behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460));

      ImageView imgCancel = sheetView.findViewById(R.id.img_cross);
      EditText edtFeedback = sheetView.findViewById(R.id.edt_feedback);
      Button btnSubmit = sheetView.findViewById(R.id.btn_submit);
      ProgressBar progressSync = sheetView.findViewById(R.id.progress_sync);

      // The submit listener gets the input, the sheet view, its progress bar and the dialog, so it
      // can read the text and show progress.
      btnSubmit.setOnClickListener(new RateUsClickListener(this, edtFeedback, sheetView,
          progressSync, bottomSheetDialog));
      imgCancel.setOnClickListener(new DialogClickListener(this, bottomSheetDialog, 5));

      // Blur is turned on just before the sheet appears so the screen behind it is blurred while
      // it shows.
      binding.blurView.setBlurEnabled(true);
      bottomSheetDialog.show();
    }
  }
}
