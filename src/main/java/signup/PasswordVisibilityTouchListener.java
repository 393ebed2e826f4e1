/*
 * Touch handler that switches a password EditText between plain and masked text. It fires when a
 * finger lifts over the right compound drawable of the fragment's editPassword field. The
 * visibility flag lives in element 0 of a boolean array shared with the caller, so both sides see
 * the same state. A null transformation shows the text, and a new PasswordTransformationMethod
 * masks it again.
 */
package signup;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class PasswordVisibilityTouchListener implements View.OnTouchListener {
    public final EmailSignUpFragment owner;
    public final boolean[] passwordVisible;
    public final EditText passwordField;

    public PasswordVisibilityTouchListener(EmailSignUpFragment owner, boolean[] passwordVisible, EditText passwordField) {
        this.owner = owner;
        this.passwordVisible = passwordVisible;
        this.passwordField = passwordField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean toggled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right drawable. The raw screen x is compared
            // with the field's right edge minus that drawable's width.
            if (motionEvent.getRawX() >= (owner.binding.editPassword.getRight() - owner.binding.editPassword.getCompoundDrawables()[2]
                    .getBounds().width())) {
                if (!passwordVisible[0]) {
                    passwordVisible[0] = true;
                    passwordField.setTransformationMethod(null);
                } else {
                    passwordVisible[0] = false;
                    passwordField.setTransformationMethod(new PasswordTransformationMethod());
                }

                toggled = true;
            }
        }

        // The up event is consumed only when it toggled the field, and every other event is passed
        // on.
        return toggled;
    }
}
