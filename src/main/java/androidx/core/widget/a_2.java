package androidx.core.widget;

import android.view.View;
import android.widget.TextView;

import app.course.ui.FullScreenVideoTimerTask;

import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;

import java.util.Arrays;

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
            case 8: {
                // Half a second after the theme switch in the drawer: the drawer closes, so the
                // course shows in its new theme.
                CourseLearnActivity activity = (CourseLearnActivity) this.target;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.closeNavigationDrawer();
                return;
            }
            case 9: {
                // Every tick of the video screen's timer: while the video loads, its loading text
                // moves on to the next of loadingTexts (after the last comes the first again).
                FullScreenVideoContentActivity activity = ((FullScreenVideoTimerTask) this.target).activity;
                if (activity.binding == null || activity.loadingTexts == null || activity.loadingTexts.length == 0
                        || activity.binding.loadingView.getVisibility() != View.VISIBLE) {
                    return;
                }
                for (int i = 0; i < activity.binding.loadingView.getChildCount(); i++) {
                    View child = activity.binding.loadingView.getChildAt(i);
                    if (child instanceof TextView) {
                        TextView loadingText = (TextView) child;
                        // The first tick finds the layout's own text, which is not in the list, and
                        // shows the first entry.
                        int shown = Arrays.asList(activity.loadingTexts).indexOf(loadingText.getText().toString());
                        loadingText.setText(activity.loadingTexts[(shown + 1) % activity.loadingTexts.length]);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown selector " + this.selector);
        }
    }
}
