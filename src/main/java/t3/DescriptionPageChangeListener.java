package t3;

import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.torlania.java.modules.getstarted.GetStartedActivity;

/**
 * Paging of the course landing page's description/index pager: once a page has settled, the other
 * page is scrolled back to its top, so returning to it starts at its beginning.
 */
public final class DescriptionPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GetStartedActivity activity;

    public DescriptionPageChangeListener(GetStartedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE || activity.binding == null) {
            return;
        }
        ViewPager pager = activity.binding.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen starts where the pager is scrolled to.
            if (page.getLeft() == pager.getScrollX()) {
                continue;
            }
            if (page instanceof NestedScrollView) {
                ((NestedScrollView) page).scrollTo(0, 0);
            } else if (page instanceof ScrollView) {
                ((ScrollView) page).scrollTo(0, 0);
            }
        }
    }
}
