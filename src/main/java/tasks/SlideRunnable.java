package tasks;

import androidx.viewpager.widget.ViewPager;

import banner.AutoScrollAdapter;

/**
 * Runnable keyed by kind. 4: moves the banner pager one page on, smoothly, going back to the
 * first page after the last when the adapter loops. It does nothing once the pager shows
 * another adapter.
 */
public final class SlideRunnable implements Runnable {
    public final AutoScrollAdapter adapter;
    public final ViewPager pager;
    public final int kind;

    public SlideRunnable(AutoScrollAdapter adapter, ViewPager pager, int kind) {
        this.adapter = adapter;
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                if (pager.getAdapter() != adapter) {
                    return;
                }
                int next = adapter.nextPosition(pager.getCurrentItem());
                if (next >= 0) {
                    pager.setCurrentItem(next, true);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
