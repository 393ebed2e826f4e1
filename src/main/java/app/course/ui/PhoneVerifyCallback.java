/*
 * Handles the reply to a contact-update request made with a phone number from a country picker. A
 * failed call shows the error's message in a snackbar. A 200 reply whose body message is "SUCCESS"
 * opens a bottom sheet of OTP boxes for that number, and any other 200 body shows its reason.
 * Replies coded 400 or 500 show the reason parsed from the error body. Apart from the one in the
 * catch, the snackbars share one styling: white text, a gray-blue background and a bottom margin
 * raised by the navigation bar height.
 */
package app.course.ui;

import ab.java.programming.R;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVerifyCallback
		implements Callback<BaseResponse> {
	
	public final CourseLearnActivity
			activity;
	/**
	 * Shown by the caller while the request runs, and hidden again by both callbacks.
	 */
	public final ProgressBar progressBar;
	/**
	 * Supplies the formatted number shown in the sheet and passed on to the resend listener.
	 */
	public final CountryCodePicker countryPicker;
	/**
	 * Any view on the screen; its root view hosts the snackbars.
	 */
	public final View view;
	
	public PhoneVerifyCallback(
			CourseLearnActivity activity,
			ProgressBar progressBar,
			CountryCodePicker countryPicker,
			View view) {
		this.activity = activity;
		this.progressBar = progressBar;
		this.countryPicker = countryPicker;
		this.view = view;
	}
	
	@Override
	public void onFailure(
			@NonNull Call<BaseResponse> call,
			@NonNull Throwable t) {
		progressBar.setVisibility(View.GONE);
		View rootView = view.getRootView();
		// The throwable's message becomes the snackbar text as it is.
		Snackbar snackbar = Snackbar.make(rootView, t.getMessage(),
				Snackbar.LENGTH_LONG);
		View snackbarView = snackbar.getView();
		FrameLayout.LayoutParams layoutParams =
				(FrameLayout.LayoutParams) snackbarView.getLayoutParams();
		((TextView) snackbarView.findViewById(R.id.snackbar_text))
				.setTextColor(Color.WHITE);
		android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance,
				R.color.colorGrayBlue, snackbarView);
		int leftMargin = layoutParams.leftMargin;
		int topMargin = layoutParams.topMargin;
		int rightMargin = layoutParams.rightMargin;
		int bottomMargin = layoutParams.bottomMargin;
		
		// Keep the snackbar above the navigation bar
		
		Resources resources = rootView.getContext().getResources();
		int identifier = resources.getIdentifier(
				"navigation_bar_height", "dimen", "android");
		// Example: a 16 px bottom margin with a 48 px navigation bar becomes 64 px. If the system
		// dimen is not found, getIdentifier returns 0 and the margin stays as it was.
		layoutParams.setMargins(leftMargin, topMargin, rightMargin,
				(identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0)
						+ bottomMargin);
		snackbarView.setLayoutParams(layoutParams);
		snackbar.show();
	}
	
	@Override
	public void onResponse(
			@NonNull Call<BaseResponse> call,
			@NonNull Response<BaseResponse> response) {
		// Only a 200 with a body reaches the OTP flow. A 200 without a body, or any code other
		// than 200, 400 and 500, shows nothing, and only the bar is hidden at the end.
		if (response.code() == 200 && response.body() != null) {
			// The message is compared exactly and case-sensitively with "SUCCESS". Any other
			// message is treated as a refusal, and the body's reason is shown.
			if (response.body().getMessage()
					.equals("SUCCESS")) {
				// The overlay loses its blur and turns transparent here, and blur is turned on
				// again just before the sheet is shown.
				activity.binding.overlayView.setBlurEnabled(false);
				activity.binding.overlayView.
						setOverlayColor(ContextCompat.getColor(
								activity,
								android.R.color.transparent));
				
				progressBar.setVisibility(View.GONE);
				
				// Show the bottom sheet for entering the OTP
				
				String formattedFullNumber = countryPicker.getFormattedFullNumber();
				View sheetView = activity.getLayoutInflater()
						.inflate(R.layout.bs_verify_otp, null);
				if (sheetView != null) {
					BottomSheetDialog dialog = new BottomSheetDialog(activity,
							R.style.StyleBottomSheetDialog);
					// A tap outside the sheet does not close it.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setContentView(sheetView);
					LinearLayout codeContainer =
							sheetView.findViewById(R.id.container_code);
					TextView otpDescText =
							sheetView.findViewById(R.id.tvOtpDesc);
					TextView resendOtpText =
							sheetView.findViewById(R.id.tvResendOtp);
					Button nextButton =
							sheetView.findViewById(R.id.btnNext);
					ProgressBar syncProgress =
							sheetView.findViewById(R.id.progress_sync);
					otpDescText.setText(String.format(
							activity.getString(R.string.otp_number_desc),
							formattedFullNumber));
					for (int i = 0; i < codeContainer.getChildCount(); i++) {
						// Each box's tag is its position, which OtpBackspaceListener reads to move
						// focus back one box. Every box gets its own watcher and key listener over
						// the same container, and select-all on focus lets new input replace the
						// old digit.
						codeContainer.getChildAt(i).setTag(Integer.valueOf(i));
						((EditText) codeContainer.getChildAt(i)).addTextChangedListener(
								new OtpTextWatcher(activity, codeContainer));
						codeContainer.getChildAt(i).setOnKeyListener(
								new OtpBackspaceListener(codeContainer));
						((EditText) codeContainer.getChildAt(i)).setSelectAllOnFocus(true);
					}
					// The timer gets the inflated sheet, as the resend and next listeners below
					// do.
					activity.startOtpTimer(sheetView);
					// Resend uses the same formatted number shown in the description, together
					// with the sheet's sync spinner.
					resendOtpText.setOnClickListener(new ContactUpdateClickListener(
							activity, syncProgress, formattedFullNumber, sheetView));
					// Next hands the boxes, the spinner, the dialog and the sheet to
					// OtpSubmitListener.
					nextButton.setOnClickListener(new OtpSubmitListener(
							activity, codeContainer, syncProgress, dialog, sheetView));
					activity.binding.overlayView.setBlurEnabled(true);
					// The dialog is shown only if it is not already showing.
					if (!dialog.isShowing()) {
						dialog.show();
					}
				}
			} else {
				View rootView = view.getRootView();
				Snackbar snackbar = Snackbar.make(rootView, response.body().getReason(),
						Snackbar.LENGTH_LONG);
				View snackbarView = snackbar.getView();
				FrameLayout.LayoutParams layoutParams =
						(FrameLayout.LayoutParams) snackbarView.getLayoutParams();
				((TextView) snackbarView.findViewById(R.id.snackbar_text))
						.setTextColor(Color.WHITE);
				android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance,
						R.color.colorGrayBlue, snackbarView);
				int leftMargin = layoutParams.leftMargin;
				int topMargin = layoutParams.topMargin;
				int rightMargin = layoutParams.rightMargin;
				int bottomMargin = layoutParams.bottomMargin;
				Resources resources = rootView.getContext().getResources();
				int identifier = resources.getIdentifier(
						"navigation_bar_height", "dimen", "android");
				layoutParams.setMargins(leftMargin, topMargin, rightMargin,
						(identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0)
								+ bottomMargin);
				snackbarView.setLayoutParams(layoutParams);
				snackbar.show();
			}
		} else if (response.code() == 400 ||
				response.code() == 500) {
			// An error body that can't be read or parsed shows the generic msg_error text, and the
			// bar still hides below.
			try {
				if (response.errorBody() != null) {
					View rootView = view.getRootView();
					// string() reads the OkHttp body stream, which can be consumed only once. The
					// JSON is mapped onto BaseResponse so its reason can be shown.
					Snackbar snackbar = Snackbar.make(rootView,
							new Gson().fromJson(
									response.errorBody().string(),
									BaseResponse.class).getReason(),
							Snackbar.LENGTH_LONG);
					View snackbarView = snackbar.getView();
					FrameLayout.LayoutParams layoutParams =
							(FrameLayout.LayoutParams) snackbarView.getLayoutParams();
					((TextView) snackbarView.findViewById(R.id.snackbar_text))
							.setTextColor(Color.WHITE);
					snackbarView.setBackgroundColor(PhApplication.instance.getResources()
							.getColor(R.color.colorGrayBlue));
					int leftMargin = layoutParams.leftMargin;
					int topMargin = layoutParams.topMargin;
					int rightMargin = layoutParams.rightMargin;
					int bottomMargin = layoutParams.bottomMargin;
					Resources resources = rootView.getContext().getResources();
					int identifier = resources.getIdentifier(
							"navigation_bar_height", "dimen", "android");
					layoutParams.setMargins(leftMargin, topMargin, rightMargin,
							(identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0)
									+ bottomMargin);
					snackbarView.setLayoutParams(layoutParams);
					snackbar.show();
				} else {
					View rootView = view.getRootView();
					Snackbar snackbar = Snackbar.make(rootView,
							activity.getString(
									R.string.msg_error),
							Snackbar.LENGTH_LONG);
					View snackbarView = snackbar.getView();
					FrameLayout.LayoutParams layoutParams =
							(FrameLayout.LayoutParams) snackbarView.getLayoutParams();
					((TextView) snackbarView.findViewById(R.id.snackbar_text))
							.setTextColor(Color.WHITE);
					snackbarView.setBackgroundColor(PhApplication.instance.getResources()
							.getColor(R.color.colorGrayBlue));
					int leftMargin = layoutParams.leftMargin;
					int topMargin = layoutParams.topMargin;
					int rightMargin = layoutParams.rightMargin;
					int bottomMargin = layoutParams.bottomMargin;
					Resources resources = rootView.getContext().getResources();
					int identifier = resources.getIdentifier(
							"navigation_bar_height", "dimen", "android");
					layoutParams.setMargins(leftMargin, topMargin, rightMargin,
							(identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0)
									+ bottomMargin);
					snackbarView.setLayoutParams(layoutParams);
					snackbar.show();
				}
			} catch (IOException | RuntimeException e) {
				e.printStackTrace();
				// This fallback snackbar keeps the default styling and margin.
				Snackbar.make(view.getRootView(), activity.getString(R.string.msg_error), Snackbar.LENGTH_LONG).show();
			}
		}
		// Hides the bar after the branches above, including the caught parse failure and the codes
		// that show no message.
		progressBar.setVisibility(View.GONE);
	}
}
