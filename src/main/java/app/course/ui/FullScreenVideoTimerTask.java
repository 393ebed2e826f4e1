/*
 * Timer task for FullScreenVideoContentActivity; each time the timer fires it posts work to the UI
 * thread through runOnUiThread.
 */
package app.course.ui;

import com.torlania.java.modules.course.FullScreenVideoContentActivity;

import java.util.TimerTask;

public class FullScreenVideoTimerTask extends TimerTask {

    public final FullScreenVideoContentActivity activity;

    public FullScreenVideoTimerTask(FullScreenVideoContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer's own thread, so view work must be handed to the UI thread.
        activity.runOnUiThread(new androidx.core.widget.a_2(this, 9));
    }
}
