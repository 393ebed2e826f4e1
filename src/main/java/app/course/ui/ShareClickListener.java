package app.course.ui;

import android.view.View;

import com.torlania.java.modules.course.FullScreenViewActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.SearchCourseActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import app.course.index.CourseIndexFragment;

/**
 * One click handler shared by several screens. The action picks how the owner is cast, so each
 * constructor pair must be one of the cases below, or the click throws ClassCastException.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public ShareClickListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2: {
                // Close button of the full-screen image: leaves through the shared-element
                // transition the screen entered with.
                FullScreenViewActivity activity = (FullScreenViewActivity) owner;
                activity.supportFinishAfterTransition();
                return;
            }
            case 3: {
                // "Continue" on the correct-answer sheet: the next question follows.
                QuizFragment fragment = (QuizFragment) owner;
                if (fragment.questions != null) {
                    fragment.showNextQuestion();
                }
                return;
            }
            case 5: {
                // Tap on the course index: brings the course being learned back into view.
                CourseIndexFragment fragment = (CourseIndexFragment) owner;
                if (fragment.currentPosition != -1) {
                    fragment.binding.recyclerView.smoothScrollToPosition(fragment.currentPosition);
                }
                return;
            }
            case 8: {
                // Toolbar navigation of the course landing page.
                GetStartedActivity activity = (GetStartedActivity) owner;
                activity.onBackPressed();
                return;
            }
            case 9: {
                // Action icon of the search bar clears the query, which brings back the popular
                // languages.
                SearchCourseActivity activity = (SearchCourseActivity) owner;
                activity.binding.layoutSearch.etSearch.setText("");
                return;
            }
            case 16: {
                // Retry of the offline dialog: connects to billing again.
                SingleTimeOffer1Activity activity = (SingleTimeOffer1Activity) owner;
                activity.startBillingConnection();
                return;
            }
            case 17: {
                SingleTimeOfferActivity activity = (SingleTimeOfferActivity) owner;
                activity.connectBilling();
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + action);
        }
    }
}
