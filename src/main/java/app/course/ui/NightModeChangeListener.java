/*
 * Switches the app between night and day themes when a toggle changes, storing the choice in
 * AppPreferences and flagging that the theme was changed. It then logs the night mode the
 * activity's configuration reports and posts a task, built from the activity and 8, to run 500 ms
 * later.
 */
package app.course.ui;

import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.torlania.java.modules.course.CourseLearnActivity;

import utils.AppPreferences;

public final class NightModeChangeListener
			implements CompoundButton.OnCheckedChangeListener {
	
	public final CourseLearnActivity activity;
	
	public	NightModeChangeListener(
			CourseLearnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(
			CompoundButton buttonView, boolean isChecked){
		
		// Store the state of the toggle
		
		AppPreferences.setThemeChanged(true);
		if (isChecked) {
			AppCompatDelegate.setDefaultNightMode(
					AppCompatDelegate.MODE_NIGHT_YES);
			AppPreferences.setThemeMode(
					"night");
		}
		else {
			AppCompatDelegate.setDefaultNightMode(
					AppCompatDelegate.MODE_NIGHT_NO);
			AppPreferences.setThemeMode("day");
		}
		
		// The mask keeps only the night bits of uiMode. The configuration read here can still be
		// the one from before the new default mode is applied.
		switch (activity.getResources().getConfiguration().uiMode &
				Configuration.UI_MODE_NIGHT_MASK) {
			case Configuration.UI_MODE_NIGHT_YES:
				Log.d(activity.className,
						"Night mode is active, we're at night!");
				break;
			case Configuration.UI_MODE_NIGHT_NO:
				Log.d(activity.className,
						"Night mode is not active, we're in day time");
				
				break;
			case Configuration.UI_MODE_NIGHT_UNDEFINED:
				Log.d(activity.className,
						"We don't know what mode we're in, assume notnight");
				break;
		}
		
		// A Handler made without arguments uses the calling thread's Looper, so the task runs on
		// the listener's thread after the delay.
		new Handler().postDelayed(
				new androidx.core.widget.a_2(
						activity, 8),
				500);
	}
}
