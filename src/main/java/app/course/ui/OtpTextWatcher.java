package app.course.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.torlania.java.modules.course.CourseLearnActivity;

/**
 * Moves through the one-digit boxes of the OTP sheet while typing: a filled box passes the focus to
 * the next one (boxes are tagged with their index), and filling the last box closes the keyboard.
 * OtpBackspaceListener steps back the other way.
 */
public final class OtpTextWatcher implements TextWatcher {
    public final CourseLearnActivity activity;
    public final LinearLayout layout;

    public OtpTextWatcher(CourseLearnActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        View focused = layout.getFocusedChild();
        // Only typing into the focused box moves on; text set while filling in boxes does not.
        if (focused == null || !(focused.getTag() instanceof Integer) || s.toString().trim().length() == 0) {
            return;
        }
        int index = (Integer) focused.getTag();
        if (index < layout.getChildCount() - 1) {
            layout.getChildAt(index + 1).requestFocus();
        } else {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
