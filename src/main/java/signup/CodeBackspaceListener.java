/*
 * Backspace handling for a row of code fields in one LinearLayout. When delete is pressed in an
 * empty focused field, focus moves to the child one index before that field's Integer tag.
 */
package signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class CodeBackspaceListener implements View.OnKeyListener {
    public final LinearLayout codeContainer;

    public CodeBackspaceListener(LinearLayout codeContainer) {
        this.codeContainer = codeContainer;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // On delete in an empty field, move focus to the previous digit, once per key press
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && ((EditText) codeContainer.getFocusedChild()).getText().toString().trim().length() == 0) {
            // Each field's tag must be its Integer child index, or focus steps to the wrong child.
            int index = (Integer) codeContainer.getFocusedChild().getTag();

            // At tag 0 focus stays put, and returning false below leaves the key to the field's
            // own handling.
            if (index != 0) {
                --index;
                codeContainer.getChildAt(index).requestFocus();
            }
        }

        return false;
    }
}
