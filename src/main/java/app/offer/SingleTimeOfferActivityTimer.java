package app.offer;

import android.os.CountDownTimer;

import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import java.util.concurrent.TimeUnit;

/**
 * The first single-time offer's countdown. Each tick sets the timer bar to the whole seconds
 * left (its maximum is the offer's length in seconds), so the bar drains as time passes. When
 * the time is up the bar is empty and the offer has ended: the screen leaves for the home
 * screen, unless it is already closing.
 */
public class SingleTimeOfferActivityTimer extends CountDownTimer {
    public final SingleTimeOfferActivity activity;

    public SingleTimeOfferActivityTimer(SingleTimeOfferActivity activity, long millisInFuture, long countDownInterval) {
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
            activity.openMainScreen();
        }
    }
}
