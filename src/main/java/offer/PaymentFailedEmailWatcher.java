package offer;

import android.app.Activity;
import android.widget.Button;

import app.offer.EmailTextWatcher;

/**
 * The email watcher of the second one-time offer's payment-failed sheet: the same check as
 * {@link EmailTextWatcher}, enabling the sheet's button only for a valid address.
 */
public class PaymentFailedEmailWatcher extends EmailTextWatcher {

    public PaymentFailedEmailWatcher(Activity activity, String knownEmail, Button button) {
        super(activity, knownEmail, button);
    }
}
