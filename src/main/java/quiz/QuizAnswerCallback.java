package quiz;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClientStateListener;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.home.SearchCourseActivity;
import com.torlania.java.modules.settings.RateUsActivity;

import app.course.ui.QuizFragment;

/**
 * One click handler shared by several screens. The action picks how the owner is cast, so each
 * constructor pair must be one of the cases below, or the click throws ClassCastException.
 */
public final class QuizAnswerCallback implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public QuizAnswerCallback(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 3: {
                // "Continue" on the wrong-answer sheet. In quiz mode the next question follows;
                // outside it the same question stays for another try.
                QuizFragment fragment = (QuizFragment) owner;
                if (fragment.questions != null && fragment.pendingAnswer) {
                    fragment.showNextQuestion();
                }
                return;
            }
            case 6: {
                // "Benefits of the certificate" on the course landing page plays the video about
                // why the certificate matters.
                GetStartedActivity activity = (GetStartedActivity) owner;
                Intent intent = new Intent(activity, FullScreenVideoActivity.class);
                intent.putExtra("videoUrl", ExtraProData.getInstance().getImpOfCertiVideoUrl());
                activity.startActivity(intent);
                return;
            }
            case 7: {
                // Back arrow of the search bar.
                SearchCourseActivity activity = (SearchCourseActivity) owner;
                activity.finish();
                return;
            }
            case 10: {
                // Retry of the offline dialog. The owner is the billing state listener that was
                // running; asking it to handle a lost connection makes it connect again.
                BillingClientStateListener listener = (BillingClientStateListener) owner;
                listener.onBillingServiceDisconnected();
                return;
            }
            case 11: {
                // Toolbar navigation of the rate-us screen.
                RateUsActivity activity = (RateUsActivity) owner;
                activity.onBackPressed();
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + action);
        }
    }
}
