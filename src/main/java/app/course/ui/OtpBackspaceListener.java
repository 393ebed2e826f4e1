package app.course.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class OtpBackspaceListener
			implements View.OnKeyListener {
	
	public final LinearLayout layout;
	
	public	OtpBackspaceListener(
			LinearLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public	final boolean onKey(
			View v, int keyCode, KeyEvent event) {
		// Delete in an empty box moves focus to the box before it, once per key press. The tag is
		// the box index, so box 0 keeps focus.
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (((EditText) layout.getFocusedChild()).getText().toString().trim().length() == 0) {
				int index = (int) layout.getFocusedChild().getTag();
				if (index != 0) {
					layout.getChildAt(index-1).requestFocus();
				}
			}
		}
		
		// False leaves the key event to the EditText itself.
		return false;
	}
}
