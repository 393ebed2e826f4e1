package banner;

import android.os.Handler;

import com.torlania.java.custom.view.BannerViewPager;

import tasks.SlideRunnable;

/**
 * Swipes past the ends of the banner carousel: past the last page it slides on (to the first
 * page when the adapter loops), past the first page it jumps to the last one.
 */
public class SwipeOutListener implements BannerViewPager.OnSwipeOutListener {
    public final AutoScrollAdapter adapter;
    public final Handler handler;
    public final SlideRunnable slideRunnable;

    public SwipeOutListener(AutoScrollAdapter adapter, Handler handler, SlideRunnable slideRunnable) {
        this.adapter = adapter;
        this.handler = handler;
        this.slideRunnable = slideRunnable;
    }

    @Override
    public void onSwipeOutAtStart() {
        if (adapter.loopEnabled && adapter.getCount() > 1) {
            slideRunnable.pager.setCurrentItem(adapter.getCount() - 1, true);
        }
    }

    @Override
    public void onSwipeOutAtEnd() {
        handler.post(slideRunnable);
    }
}
