/*
 * When playback ends, releases the MediaPlayer and then tells the owning fragment through
 * onAudioComplete. Kind 0 expects a CourseAudioFragment and any other kind a LessonFragment.
 * Because release comes first, the fragment must not use that player again.
 */
package app.course.ui;

import android.media.MediaPlayer;

import base.ActivityHolder;
import lesson.LessonFragment;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public PlayerCompletionListener(ActivityHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (kind) {
            case 0: {
                CourseAudioFragment fragment = (CourseAudioFragment) this.target;
                mp.release();
                fragment.onAudioComplete();
                break;
            }

            default: {
                LessonFragment fragment = (LessonFragment) this.target;
                mp.release();
                fragment.onAudioComplete();
                break;
            }
        }
    }
}
