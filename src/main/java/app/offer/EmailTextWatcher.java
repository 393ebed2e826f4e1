package app.offer;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;

/**
 * Watches the email field of the payment-failed sheet. The sheet's button is enabled only while
 * the field holds a valid email address, so support always gets an address to answer.
 */
public class EmailTextWatcher implements TextWatcher {
    public final Activity activity;
    /** The email already known when the sheet opened ("" when none is known). */
    public final String knownEmail;
    public final Button button;

    public EmailTextWatcher(Activity activity, String knownEmail, Button button) {
        this.activity = activity;
        this.knownEmail = knownEmail == null ? "" : knownEmail;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        button.setEnabled(isValidEmail(editable == null ? "" : editable.toString()));
    }

    /** True for a non-empty text that, trimmed, matches the platform's email pattern. */
    public static boolean isValidEmail(String text) {
        if (text == null) {
            return false;
        }
        String email = text.trim();
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
