/*
 * Forwards a click on any view to the target CourseAudioFragment's handleClick; both kind branches
 * make the same call, so the kind value does not change what happens.
 */
package app.course.ui;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseAudioFragment target;

    public ClickListener(CourseAudioFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                target.handleClick();
                break;
            }

            default: {
                target.handleClick();
                break;
            }
        }
    }
}
