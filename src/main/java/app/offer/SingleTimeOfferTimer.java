package app.offer;

import android.os.CountDownTimer;

import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

import java.util.concurrent.TimeUnit;

/**
 * The second single-time offer's countdown. Each tick sets the timer bar to the whole seconds
 * left (its maximum is the offer's length in seconds), so the bar drains as time passes. When
 * the time is up the bar is empty and the offer has ended: the screen leaves for the home
 * screen, unless it is already closing.
 */
public class SingleTimeOfferTimer extends CountDownTimer {
    public final SingleTimeOffer1Activity activity;

    public SingleTimeOfferTimer(SingleTimeOffer1Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.binding.progressTimer.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        activity.binding.progressTimer.setProgress(0);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.navigateToHome();
        }
    }
}
