package banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;

import java.util.TimerTask;

import tasks.SlideRunnable;

/**
 * The timed slide of a banner pager: each run hands the slide to the pager's thread through the
 * handler. Once the pager's screen is finishing (or the pager shows another adapter) the task
 * stops the adapter's timer, so no slides are left running behind a closed screen.
 */
public class AutoSlideTask extends TimerTask {
    public final AutoScrollAdapter adapter;
    public final Handler handler;
    public final SlideRunnable slideRunnable;

    public AutoSlideTask(AutoScrollAdapter adapter, Handler handler, SlideRunnable slideRunnable) {
        this.adapter = adapter;
        this.handler = handler;
        this.slideRunnable = slideRunnable;
    }

    @Override
    public void run() {
        Activity activity = findActivity(slideRunnable.pager.getContext());
        if ((activity != null && (activity.isFinishing() || activity.isDestroyed()))
                || (slideRunnable.pager.getAdapter() != null && slideRunnable.pager.getAdapter() != adapter)) {
            adapter.stopAutoSlide();
            return;
        }
        handler.post(slideRunnable);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
