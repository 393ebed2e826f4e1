/*
 * Handles the close button for a sheet owned by another screen. The action given at construction
 * selects the owner's type and what a click does. Action 2 turns off the course index fragment's
 * blur and then closes the sheet.
 */
package util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.course.index.CourseIndexFragment;

/**
 * Close button handler keyed by action; owner's type depends on it. 2: CourseIndexFragment's
 * complete-the-course sheet: the blur goes off and the sheet closes.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final int action;

    public CloseClickListener(Object owner, BottomSheetDialog dialog, int action) {
        this.owner = owner;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 2: {
                CourseIndexFragment fragment = (CourseIndexFragment) this.owner;
                // The fragment's binding may be null once its view is gone, and then only the
                // sheet is closed.
                if (fragment.binding != null) {
                    fragment.binding.blurView.setBlurEnabled(false);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default:
                // Any other action throws an IllegalStateException on click.
                throw new IllegalStateException("Unknown action " + this.action);
        }
    }
}
