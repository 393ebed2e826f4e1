package offer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;

import app.offer.PaymentFailedClickListener;

/**
 * "Got it" of a payment-failed sheet, keyed by kind; owner's type depends on it. 1: second
 * single-time offer: asks support to help with the failed payment (as
 * {@link PaymentFailedClickListener#requestSupport} describes); once sent, the sheet closes and
 * the blur card goes off.
 */
public final class ContactSupportClickListener implements View.OnClickListener {
    public final Object owner;
    public final String email;
    public final BottomSheetDialog dialog;
    public final EditText etEmail;
    public final ProgressBar progressBar;
    public final Button button;
    public final int kind;

    public ContactSupportClickListener(Object owner, String email, BottomSheetDialog dialog, EditText etEmail,
                                       ProgressBar progressBar, Button button, int kind) {
        this.owner = owner;
        this.email = email;
        this.dialog = dialog;
        this.etEmail = etEmail;
        this.progressBar = progressBar;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                final SingleTimeOffer1Activity activity = (SingleTimeOffer1Activity) owner;
                PaymentFailedClickListener.requestSupport(activity, email, dialog, etEmail, progressBar, button,
                        "CleverTapOnetimeOffer", () -> activity.setCardVisible(false));
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
