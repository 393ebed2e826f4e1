/*
 * Wraps one target object and an integer selector in a Runnable, so that one class can stand for
 * ten different deferred actions. When run() is called, it casts the target to the type that its
 * selector expects and performs that action. Selectors 0 through 8 each map to their own case, and
 * any other value falls to the default case, which casts the target to DefaultDrmSession. Each
 * selector must be paired with a target of the matching type, or the cast throws
 * ClassCastException when the task runs.
 */
package androidx.room;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ProBenefitsActivity;
import com.google.android.exoplayer2.drm.DefaultDrmSession;

import core.TaskRegistry;

import dialogs.ReceiverDialogFragment;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import indexing.ViewIndexer;

import java.util.ArrayList;

import questions.FillBlankChoiceView;

/** Runs one of several small tasks, chosen by {@code selector}. */
public final class e_2 implements Runnable {
    /**
     * Picks the branch in run() and is fixed at construction.
     */
    public final int selector;
    /**
     * Receives the chosen action, and its runtime type must match the case that the selector
     * picks.
     */
    public final Object target;

    public e_2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                QueryInterceptorStatement.d((QueryInterceptorStatement) this.target);
                return;
            case 2:
                ViewIndexer indexer = (ViewIndexer) this.target;
                // If the crash shield has already flagged ViewIndexer as crashing, this case does
                // nothing. Otherwise any Throwable from process() goes to the shield instead of
                // reaching the thread that runs this task.
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer.class)) {
                    try {
                        // A null target fails here and, like any other failure in this block, is
                        // handed to the crash shield below.
                        Intrinsics.checkNotNullParameter(indexer, "this$0");
                        indexer.process();
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, ViewIndexer.class);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                TaskRegistry.Entry entry = (TaskRegistry.Entry) this.target;
                entry.execute();
                return;
            case 4:
                FillBlankChoiceView choiceView = (FillBlankChoiceView) this.target;
                // Puts each answer EditText into answerFields, keyed by its position in the list,
                // so three fields give keys 0, 1 and 2.
                ArrayList<EditText> edtList = choiceView.choiceLayout.getEdtAnswerList();
                for (int i = 0; i < edtList.size(); i++) {
                    choiceView.answerFields.put(i, edtList.get(i));
                }
                return;
            case 5:
                CourseLearnActivity courseActivity = (CourseLearnActivity) this.target;
                // Opens the benefits screen, with the course activity serving as the Intent's
                // context.
                courseActivity.startActivity(new Intent(courseActivity, ProBenefitsActivity.class));
                return;
            case 6:
                ((CourseLearnActivity) this.target).binding.overlayView.invalidate();
                return;
            case 7:
                ReceiverDialogFragment.DismissReceiver receiver = (ReceiverDialogFragment.DismissReceiver) this.target;
                // Dismisses only while the fragment is attached to an activity and visible.
                // dismissAllowingStateLoss lets the dismissal proceed even after the host's state
                // has been saved.
                if (receiver.outer.getActivity() != null && receiver.outer.isVisible()) {
                    receiver.outer.dismissAllowingStateLoss();
                    return;
                }
                return;
            case 8:
                ((ProActivityV2) this.target).binding.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            default:
                ((DefaultDrmSession) this.target).b(null);
                return;
        }
    }
}
