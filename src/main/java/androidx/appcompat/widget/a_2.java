package androidx.appcompat.widget;

import androidx.core.view.GravityCompat;

import com.torlania.java.modules.course.CourseLearnActivity;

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
            case 6: {
                // First visit after updating an old install: the navigation drawer opens, so a
                // returning user sees where the screens are.
                CourseLearnActivity activity = (CourseLearnActivity) this.target;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.binding.drawerLayout.openDrawer(GravityCompat.START);
                return;
            }
            case 7: {
                // Every tick of the offer timer: the shimmer sweeps over the Pro button's offer
                // image again.
                CourseLearnActivity activity = (CourseLearnActivity) this.target;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.binding.loadingView.stopShimmer();
                activity.binding.loadingView.startShimmer();
                return;
            }
            default:
                throw new IllegalStateException("Unknown selector " + this.selector);
        }
    }
}
