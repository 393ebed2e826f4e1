package signup;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

/**
 * Flips holder.passwordVisible. A null transformation shows plain text, and a new
 * PasswordTransformationMethod masks it again.
 */
public final class PasswordToggleTouchListener implements View.OnTouchListener {
    public final SettingsHolder owner;

    public PasswordToggleTouchListener(SettingsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        SettingsHolder holder = owner;
        Objects.requireNonNull(holder);
        // Toggle visibility when the touch ends on the field's end drawable
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && holder.binding.editPassword
                .getCompoundDrawables()[2] != null && motionEvent
                .getRawX() >= (float)(holder.binding.editPassword.getRight() - holder.binding.editPassword
                        .getCompoundDrawables()[2].getBounds().width())) {
            if (!holder.passwordVisible) {
                holder.passwordVisible = true;
                holder.binding.editPassword.setTransformationMethod(null);
            } else {
                holder.passwordVisible = false;
                holder.binding.editPassword.setTransformationMethod(new PasswordTransformationMethod());
            }

            // The event is consumed only when the toggle runs; other touches reach the field.
            return true;
        } else {
            return false;
        }
    }
}
