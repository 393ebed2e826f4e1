package app.offer;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlania.java.modules.pro.ProBannerAdapter;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Counts down the offer shown on the first pro banner page. Each tick writes the days, hours,
 * minutes and seconds left as two digits; the day group is hidden once less than a day is left.
 * When the time is up the timer row is hidden.
 */
public class OfferCountDownTimer extends CountDownTimer {
    public final ProBannerAdapter adapter;
    public final TextView tvDays;
    public final TextView tvHours;
    public final TextView tvMinutes;
    public final TextView tvSeconds;
    public final TextView tvDaysUnit;
    public final TextView colonDays;
    public final RelativeLayout timerLayout;

    public OfferCountDownTimer(ProBannerAdapter adapter, long millisInFuture, long countDownInterval,
                               TextView tvDays, TextView tvHours, TextView tvMinutes, TextView tvSeconds,
                               TextView tvDaysUnit, TextView colonDays, RelativeLayout timerLayout) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.tvDays = tvDays;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.tvSeconds = tvSeconds;
        this.tvDaysUnit = tvDaysUnit;
        this.colonDays = colonDays;
        this.timerLayout = timerLayout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

        // The day group only shows while at least one whole day is left.
        int dayVisibility = days > 0 ? View.VISIBLE : View.GONE;
        tvDays.setVisibility(dayVisibility);
        tvDaysUnit.setVisibility(dayVisibility);
        colonDays.setVisibility(dayVisibility);

        tvDays.setText(twoDigits(days));
        tvHours.setText(twoDigits(hours));
        tvMinutes.setText(twoDigits(minutes));
        tvSeconds.setText(twoDigits(seconds));
    }

    @Override
    public void onFinish() {
        tvSeconds.setText(twoDigits(0));
        // The offer has ended, so its countdown row goes away.
        timerLayout.setVisibility(View.GONE);
    }

    public static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
