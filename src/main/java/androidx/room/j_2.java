/*
 * Uses a selector to choose one of four actions. It can make a statement call, scan an activity's
 * views to attach click tracking, open a tutorial screen from the course screen, or move a
 * rotating loading message on the sync screen forward. Each case casts the single target to the
 * type that it expects. The scan reads the activity through the scanner's reference and does
 * nothing if the activity or its root view is gone.
 */
package androidx.room;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;
import com.torlania.java.modules.learn.NightModeTutorialActivity;

import filters.ViewFilter;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import app.sync.SyncTimerTask;

import tracking.ActivityScanner;
import tracking.ClickTracker;
import tracking.ViewHierarchy;

import ui.ViewUtils;

/** Runs one of several small tasks, chosen by {@code selector}. */
public final class j_2 implements Runnable {
    public final int selector;
    public final Object target;

    public j_2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                QueryInterceptorStatement.b((QueryInterceptorStatement) this.target);
                return;
            case 1:
                ActivityScanner scanner = (ActivityScanner) this.target;
                // The scan is skipped once the crash shield marks ActivityScanner as crashing, and
                // any Throwable is reported to the shield.
                if (!CrashShieldHandler.isObjectCrashing(ActivityScanner.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(scanner, "this$0");
                        try {
                            // The root view and the activity are read separately, and both must be
                            // non-null before any view is scanned.
                            View rootView = ViewUtils.getRootView(scanner.activityRef.get());
                            Activity activity = scanner.activityRef.get();
                            if (!(rootView == null || activity == null)) {
                                for (View view : ViewHierarchy.getChildViews(rootView)) {
                                    // Only views that the filter does not exclude and whose text
                                    // has 1 to 300 characters get a click tracker tagged with the
                                    // activity's local class name. An empty label or a
                                    // 301-character paragraph is passed over.
                                    if (!ViewFilter.isExcluded(view)) {
                                        String text = ViewHierarchy.getText(view);
                                        if (text.length() > 0 && text.length() <= 300) {
                                            String localClassName = activity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                            ClickTracker.Companion.attach(view, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Errors while scanning the views are ignored.
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, ActivityScanner.class);
                    }
                }
                return;
            case 2:
                CourseLearnActivity courseActivity = (CourseLearnActivity) this.target;
                // Uses the course activity as the Intent's context to open the tutorial screen.
                courseActivity.startActivity(new Intent(courseActivity, NightModeTutorialActivity.class));
                return;
            default:
                ProgressSyncActivity progressSyncActivity = ((SyncTimerTask) this.target).activity;
                // Moves the index forward in a cycle, so with three texts it goes 0, 1, 2, 0. An
                // empty loadingTexts array makes the modulo throw ArithmeticException.
                progressSyncActivity.lastIndex = (progressSyncActivity.lastIndex + 1) % progressSyncActivity.loadingTexts.length;
                // Shows the message at the new index.
                progressSyncActivity.binding.loadingText.setText(progressSyncActivity.loadingTexts[progressSyncActivity.lastIndex]);
                return;
        }
    }
}
