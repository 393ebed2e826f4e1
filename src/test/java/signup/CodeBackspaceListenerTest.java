/*
 * Builds a row of EditText code boxes that share one CodeBackspaceListener, and checks where focus
 * goes when delete is pressed.
 */
package signup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Backspace in the code boxes of the sign-up screen. */
@RunWith(RobolectricTestRunner.class)
public class CodeBackspaceListenerTest {

    /**
     * Each box is tagged with its index and shares one listener built on the layout; the layout
     * becomes the activity's content so the boxes can take focus.
     */
    private LinearLayout codeBoxes(int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        CodeBackspaceListener listener = new CodeBackspaceListener(layout);
        for (int i = 0; i < count; i++) {
            EditText box = new EditText(activity);
            box.setTag(i);
            box.setOnKeyListener(listener);
            layout.addView(box);
        }
        activity.setContentView(layout);
        return layout;
    }

    /**
     * Sends a key-down delete only, with no key-up; the return value tells whether anything
     * consumed it.
     */
    private static boolean pressDelete(EditText box) {
        return box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Test
    public void deleteInEmptyBoxMovesToThePreviousOne() {
        LinearLayout layout = codeBoxes(4);
        layout.getChildAt(2).requestFocus();
        // Box 2 is empty, so delete moves focus back to box 1.
        pressDelete((EditText) layout.getChildAt(2));
        assertTrue(layout.getChildAt(1).hasFocus());
    }

    @Test
    public void deleteInFilledOrFirstBoxKeepsFocus() {
        LinearLayout layout = codeBoxes(4);
        EditText filled = (EditText) layout.getChildAt(2);
        filled.setText("7");
        filled.requestFocus();
        pressDelete(filled);
        assertTrue(filled.hasFocus());

        EditText first = (EditText) layout.getChildAt(0);
        first.requestFocus();
        // Box 0 has no box before it, so focus stays there and does not move on to box 1.
        pressDelete(first);
        assertTrue(first.hasFocus());
        assertFalse(layout.getChildAt(1).hasFocus());
    }
}
