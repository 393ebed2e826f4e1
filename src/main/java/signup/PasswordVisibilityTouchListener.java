package signup;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Objects;

/**
 * State lives in a one-element array shared with the creator, so the creator sees each change.
 * editPassword must have a right drawable, since index 2 is read without a null check.
 */
public final class PasswordVisibilityTouchListener implements View.OnTouchListener {
    public final SettingsHolder owner;
    public final boolean[] passwordVisible;
    public final EditText passwordField;

    public PasswordVisibilityTouchListener(SettingsHolder owner, boolean[] passwordVisible, EditText passwordField) {
        this.owner = owner;
        this.passwordVisible = passwordVisible;
        this.passwordField = passwordField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SettingsHolder holder = this.owner;
        boolean[] visibleState = this.passwordVisible;
        EditText field = this.passwordField;
        Objects.requireNonNull(holder);
        boolean toggled = false;
        boolean eventConsumed = true;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The hit test uses editPassword but toggles passwordField. Example: right 1080 and
            // width 60 means rawX of 1020 or more toggles.
            if (motionEvent.getRawX() >= (float)(holder.binding.editPassword.getRight() - holder.binding.editPassword.getCompoundDrawables()[2]
                    .getBounds().width())) {
                if (!visibleState[0]) {
                    visibleState[0] = true;
                    field.setTransformationMethod(null);
                } else {
                    visibleState[0] = false;
                    field.setTransformationMethod(new PasswordTransformationMethod());
                }

                toggled = true;
            }
        }

        // Returns true only when the toggle ran.
        if (!toggled) {
            eventConsumed = toggled;
        }

        return eventConsumed;
    }
}
