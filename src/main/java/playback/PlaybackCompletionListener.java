package playback;

import android.media.MediaPlayer;

import app.course.ui.QuizFragment;

/**
 * End of a clip played by a quiz screen, chosen by kind (only 1 is used). The quiz keeps one
 * player for the whole screen and releases it itself, so a finished clip only returns the player
 * to its idle state, ready for the next clip.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int kind;

    public PlaybackCompletionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 1: {
                QuizFragment fragment = (QuizFragment) target;
                // Only the player the quiz still holds is reused; an old one is left alone.
                if (fragment.mediaPlayer == mediaPlayer) {
                    mediaPlayer.reset();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
