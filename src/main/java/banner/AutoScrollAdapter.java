package banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Timer;

/**
 * A pager adapter whose pages slide on by themselves: it carries the {@link #timer} that
 * schedules the slides ({@link AutoSlideTask}) and whether sliding past the last page starts
 * again at the first ({@link #loopEnabled}). Pages are the views the subclass instantiates.
 */
public abstract class AutoScrollAdapter extends PagerAdapter {

    /** Schedules the automatic slides of this adapter's pager. */
    public final Timer timer = new Timer("banner-auto-slide", true);

    /** When true, a slide from the last page goes back to the first. */
    public boolean loopEnabled;

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * The page after position: the next one, or the first after the last when looping; -1 when
     * there is nowhere to go.
     */
    public int nextPosition(int position) {
        int count = getCount();
        if (count == 0) {
            return -1;
        }
        if (position + 1 < count) {
            return position + 1;
        }
        return loopEnabled ? 0 : -1;
    }

    /** Stops the automatic slides for good. */
    public void stopAutoSlide() {
        timer.cancel();
    }
}
