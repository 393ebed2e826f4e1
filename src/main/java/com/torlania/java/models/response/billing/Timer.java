package com.torlania.java.models.response.billing;

import android.graphics.Color;

/**
 * The countdown of the pro-screen offer banner: how many seconds the offer lasts from its start,
 * its icon and its digit and label colours ("#RRGGBB" in JSON).
 * <p>
 * JSON: {@code {"discountTimer":86400,"timerIcon":"http://.../clock.png","timerColor":"#FF5722","timerTextColor":"#FFFFFF"}}
 */
public class Timer {

    private long discountTimer;
    private String timerIcon;
    private String timerColor;
    private String timerTextColor;

    public Timer() {
    }

    /** Offer length in seconds. */
    public long getDiscountTimer() {
        return discountTimer;
    }

    public String getTimerIcon() {
        return timerIcon;
    }

    public int getTimerColor() {
        return ExtraProData.parseColor(timerColor, Color.BLACK);
    }

    public int getTimerTextColor() {
        return ExtraProData.parseColor(timerTextColor, Color.BLACK);
    }
}
