/*
 * Sends the picker's phone number for verification when clicked. An invalid full number only shows
 * the err_invalid_phone snackbar, styled with white text, a gray-blue background and a bottom
 * margin raised by the navigation bar height. A valid number shows the progress bar and enqueues
 * an update-contact request with the plus-prefixed number. PhoneVerifyCallback then handles the
 * reply and hides the bar.
 */
package app.course.ui;

import ab.java.programming.R;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.UpdateContactRequest;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;

public final class PhoneVerifyClickListener
		implements View.OnClickListener {
	
	public final CourseLearnActivity activity;
	public final CountryCodePicker   countryPicker;
	public final View view;
	public final ProgressBar         progressBar;
	
	public PhoneVerifyClickListener(
			CourseLearnActivity activity,
			CountryCodePicker countryPicker,
			View view,
			ProgressBar progressBar) {
		this.activity = activity;
		this.countryPicker = countryPicker;
		this.view = view;
		this.progressBar = progressBar;
	}
	
	@Override
	public final void onClick(
			View v) {
		// The picker judges validity for its selected country, so a rejected number sends no
		// request.
		if (!countryPicker.isValidFullNumber()) {
			View rootView = view.getRootView();
			Snackbar snackbar = Snackbar.make(rootView,
					activity.getString(R.string.err_invalid_phone),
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
			// If the navigation bar dimen is missing, getIdentifier returns 0 and only the
			// existing bottom margin is kept.
			layoutParams.setMargins(leftMargin, topMargin, rightMargin,
					(identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0)
							+ bottomMargin);
			snackbarView.setLayoutParams(layoutParams);
			snackbar.show();
		} else {
			progressBar.setVisibility(View.VISIBLE);
			// enqueue returns at once. On Android, Retrofit delivers the reply on the main thread,
			// which is why the same progressBar and view are passed to the callback.
			PhApplication.instance.getApiService()
					.updateContact(new UpdateContactRequest(
							android.support.v4.media.a_2.b(),
							countryPicker.getFullNumberWithPlus()))
					.enqueue(new PhoneVerifyCallback(
							activity, progressBar, countryPicker, view));
		}
	}
}
