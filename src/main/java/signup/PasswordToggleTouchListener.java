package signup;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

/**
 * Flips owner.passwordVisible. A null transformation shows plain text, and a new
 * PasswordTransformationMethod masks it again.
 */
public final class PasswordToggleTouchListener implements View.OnTouchListener {
    public final EmailSignUpFragment owner;

    public PasswordToggleTouchListener(EmailSignUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Toggle visibility when the touch ends on the field's end drawable
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && owner.binding.editPassword
                .getCompoundDrawables()[2] != null && motionEvent
                .getRawX() >= (owner.binding.editPassword.getRight() - owner.binding.editPassword
                        .getCompoundDrawables()[2].getBounds().width())) {
            if (!owner.passwordVisible) {
                owner.passwordVisible = true;
                owner.binding.editPassword.setTransformationMethod(null);
            } else {
                owner.passwordVisible = false;
                owner.binding.editPassword.setTransformationMethod(new PasswordTransformationMethod());
            }

            // The event is consumed only when the toggle runs; other touches reach the field.
            return true;
        } else {
            return false;
        }
    }
}
