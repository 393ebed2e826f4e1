/*
 * Counts down a special-discount deadline on SpecialDiscountActivity's binding. On every tick it
 * splits the remaining time into days, hours, minutes and seconds, and it hides the whole timer
 * layout when the countdown ends.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.torlania.java.modules.home.SpecialDiscountActivity;

import java.util.concurrent.TimeUnit;

public class DiscountCountdownTimer
        extends CountDownTimer {
    public final SpecialDiscountActivity activity;

    @Override
    public void onTick(long millis) {
        // Each unit is taken whole and subtracted before the next. For example, 90,061,000 ms
        // gives 1 day; the remaining 3,661,000 ms give 1 hour, 61,000 ms give 1 minute and 1,000
        // ms give 1 second.
        long day = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(day);
        long hour = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hour);
        long minute = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minute);
        long second = TimeUnit.MILLISECONDS.toSeconds(millis);
        activity.binding.tvDays.setText(String.valueOf(day));
        activity.binding.tvHours.setText(String.valueOf(hour));
        activity.binding.tvMinutes.setText(String.valueOf(minute));
        activity.binding.tvSeconds.setText(String.valueOf(second));

        // With less than a day left, the day value, its label and its divider are hidden; this
        // method only hides them and never shows them again.
        if(day == 0){
            activity.binding.tvDays.setVisibility(View.GONE);
            activity.binding.tvLabelDays.setVisibility(View.GONE);
            activity.binding.tvDividerDays.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        activity.binding.layoutTimer.setVisibility(View.GONE);
    }

    public DiscountCountdownTimer(SpecialDiscountActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
