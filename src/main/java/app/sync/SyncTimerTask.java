/*
 * Timer task that, on each run, moves from the timer thread to the held activity's UI thread by
 * posting a j_2 built from this task and 3.
 */
package app.sync;

import com.torlania.java.modules.language.ProgressSyncActivity;

import java.util.TimerTask;

public class SyncTimerTask extends TimerTask {

    public final ProgressSyncActivity activity;

    public SyncTimerTask(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new androidx.room.j_2(this, 3));
    }
}
