package app.course.ui;

import android.media.MediaPlayer;

import java.util.Objects;

import base.ActivityHolder;
import lesson.LessonFragment;

/**
 * The kind selects the target type. Kind 0 expects a CourseAudioFragment and any other value a
 * LessonFragment; a mismatched target throws ClassCastException.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public PlayerCompletionListener(ActivityHolder f, int i) {
        this.kind = i;
        this.target = f;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (kind) {
            case 0: {
                CourseAudioFragment f = (CourseAudioFragment) this.target;
                Objects.requireNonNull(f);
                // The player is released before the fragment is told, so onAudioComplete must not
                // use it.
                mp.release();
                f.onAudioComplete();
                break;
            }

            default: {
                LessonFragment f = (LessonFragment) this.target;
                Objects.requireNonNull(f);
                mp.release();
                f.onAudioComplete();
                break;
            }
        }
    }
}
