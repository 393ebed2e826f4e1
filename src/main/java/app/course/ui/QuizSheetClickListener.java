/*
 * Forwards a click on a quiz bottom sheet to the quiz activity's onDialogClick, passing along the
 * wrapped listener, the sheet and the clicked view, and leaves what follows to the activity.
 */
package app.course.ui;

import android.view.View;

import com.torlania.java.modules.course.QuizActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class QuizSheetClickListener
		implements View.OnClickListener {
	
	public final QuizActivity             activity;
	public final View.OnClickListener     clickListener;
	public final BottomSheetDialog        bottomSheet;
	
	public QuizSheetClickListener(
			QuizActivity activity,
			View.OnClickListener clickListener,
			BottomSheetDialog bottomSheet) {
		this.activity = activity;
		this.clickListener = clickListener;
		this.bottomSheet = bottomSheet;
	}
	
	@Override
	public final void onClick(
			View view) {
		activity.onDialogClick(clickListener, bottomSheet, view);
	}
}
