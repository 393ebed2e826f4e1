package ui.listeners;

import ab.java.programming.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import app.course.ui.UnlockProBottomSheet;
import app.ui.ComingSoonSheet;
import utils.DialogUtils;

/**
 * Click handler keyed by action; owner's type depends on it.
 * <ul>
 * <li>1: UnlockProBottomSheet close: dismisses the sheet.</li>
 * <li>3: GetStartedActivity's no-internet dialog, retry: once online loads the description and
 * the similar courses, else shows the dialog again.</li>
 * <li>4: ComingSoonSheet close: dismisses the sheet if it is still showing.</li>
 * <li>7: SingleTimeOfferActivity's no-internet dialog, retry: once online asks for the offer's
 * prices again. The screen builds it inside its billing listener, so owner may be that listener;
 * the activity is then taken from the clicked view.</li>
 * </ul>
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public DismissClickListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                UnlockProBottomSheet sheet = (UnlockProBottomSheet) this.owner;
                if (sheet.isAdded()) {
                    sheet.dismiss();
                }
                return;
            }
            case 3: {
                GetStartedActivity activity = (GetStartedActivity) this.owner;
                if (activity.isFinishing()) {
                    return;
                }
                if (DialogUtils.isNetworkAvailable(activity)) {
                    activity.loadDescription();
                    activity.loadSimilarLanguages();
                } else {
                    DialogUtils.showDialog(activity, activity.getString(R.string.err_no_internet), true, this);
                }
                return;
            }
            case 4: {
                ((ComingSoonSheet) this.owner).dismissSafely();
                return;
            }
            case 7: {
                Object host = this.owner instanceof SingleTimeOfferActivity ? this.owner : findActivity(view.getContext());
                SingleTimeOfferActivity activity = host instanceof SingleTimeOfferActivity
                        ? (SingleTimeOfferActivity) host : null;
                if (activity != null && !activity.isFinishing() && DialogUtils.isNetworkAvailable(activity)) {
                    SingleTimeOfferActivity.loadOfferPrices(activity);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }

    /** The activity a view's context belongs to, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
