package app.offer;

import ab.java.programming.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;
import com.torlania.java.modules.pro.SingleTimeOfferActivity;

import sync.SyncEventBus;
import utils.AppPreferences;

/**
 * Click handler of the payment-failed sheet, keyed by kind; owner's type depends on it.
 * <ul>
 * <li>0: scratch card offer, "Got it": asks support to help with the failed payment.</li>
 * <li>1: first single-time offer, "Got it": the same.</li>
 * <li>4: second single-time offer, close: blur card off and sheet dismissed.</li>
 * </ul>
 * "Got it" sends the user's email (the known one, else the one typed in the sheet) to support
 * as a help request; once support has it the sheet closes and the screen's blur card goes off.
 */
public final class PaymentFailedClickListener implements View.OnClickListener {
    public final Object owner;
    public final String email;
    public final BottomSheetDialog dialog;
    public final EditText etEmail;
    public final ProgressBar progressBar;
    public final Button button;
    public final int kind;

    public PaymentFailedClickListener(Object owner, String email, BottomSheetDialog dialog, EditText etEmail,
                                      ProgressBar progressBar, Button button, int kind) {
        this.owner = owner;
        this.email = email;
        this.dialog = dialog;
        this.etEmail = etEmail;
        this.progressBar = progressBar;
        this.button = button;
        this.kind = kind;
    }

    public PaymentFailedClickListener(Object owner, BottomSheetDialog dialog, int kind) {
        this(owner, null, dialog, null, null, null, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                final ScratchCardOfferActivity activity = (ScratchCardOfferActivity) owner;
                requestSupport(activity, email, dialog, etEmail, progressBar, button, "ScratchCardOffer",
                        () -> activity.setScratchCardVisible(false));
                return;
            }
            case 1: {
                final SingleTimeOfferActivity activity = (SingleTimeOfferActivity) owner;
                requestSupport(activity, email, dialog, etEmail, progressBar, button, "CleverTapOnetimeOffer",
                        () -> activity.setOverlayVisible(false));
                return;
            }
            case 4: {
                SingleTimeOffer1Activity activity = (SingleTimeOffer1Activity) owner;
                activity.setCardVisible(false);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    /**
     * Sends the failed-payment help request of the sheet. The email is knownEmail when there is
     * one, else the trimmed text of etEmail; an invalid address is marked on the field and
     * nothing is sent. While the request runs the progress shows and the button is off.
     */
    public static void requestSupport(Activity activity, String knownEmail, BottomSheetDialog dialog,
                                      EditText etEmail, ProgressBar progressBar, Button button,
                                      String source, Runnable onClosed) {
        String userEmail = TextUtils.isEmpty(knownEmail)
                ? (etEmail == null ? "" : etEmail.getText().toString().trim())
                : knownEmail;
        if (!EmailTextWatcher.isValidEmail(userEmail)) {
            if (etEmail != null) {
                etEmail.setError(activity.getString(R.string.err_invalid_email));
            }
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        button.setEnabled(false);

        SyncEventBus session = SyncEventBus.getInstance();
        String userId = session.isLoggedIn() && session.getUser() != null ? session.getUser().getUserid() : "";
        ModelNeedHelp request = new ModelNeedHelp(userId == null ? "" : userId, userEmail, "",
                "Payment failed (" + source + ")", "android", AppPreferences.getAppVersion());
        PhApplication.instance.getApiRepository().needHelp(request)
                .enqueue(new PaymentSupportCallback(activity, dialog, progressBar, button, onClosed));
    }
}
