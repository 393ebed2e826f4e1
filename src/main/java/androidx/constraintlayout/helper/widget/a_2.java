package androidx.constraintlayout.helper.widget;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.viewpager.widget.ViewPager;

import com.torlania.java.modules.getstarted.GetStartedActivity;

/** Runs one of several small tasks, chosen by {@code selector}. */
public final class a_2 implements Runnable {
    public final int selector;
    public final Object target;

    public a_2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 5: {
                // Half a second after the description pager got its pages: the pager takes the
                // height of the page on screen, so a page taller than the pager is not cut off. A
                // pager whose height its layout fixes (e.g. by weight) is laid out as before.
                GetStartedActivity activity = (GetStartedActivity) this.target;
                if (activity.isFinishing() || activity.binding == null) {
                    return;
                }
                ViewPager pager = activity.binding.viewPager;
                View page = null;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View child = pager.getChildAt(i);
                    if (child.getLeft() == pager.getScrollX()) {
                        page = child;
                        break;
                    }
                }
                if (page == null || pager.getWidth() == 0) {
                    return;
                }
                page.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int height = page.getMeasuredHeight();
                if (height <= pager.getHeight()) {
                    return;
                }
                LayoutParams params = pager.getLayoutParams();
                params.height = height;
                pager.setLayoutParams(params);
                return;
            }
            default:
                throw new IllegalStateException("Unknown selector " + this.selector);
        }
    }
}
