/*
 * MediaPlayer error listener whose two shared instances both return false for every error, so the
 * error counts as unhandled and the player goes on to call its OnCompletionListener.
 */
package app.course.ui;

import android.media.MediaPlayer;

public final class MediaErrorListener2 implements MediaPlayer.OnErrorListener {
    public static final MediaErrorListener2 DEFAULT_ERROR_LISTENER = new MediaErrorListener2(0);
    public static final MediaErrorListener2 ALT_ERROR_LISTENER = new MediaErrorListener2(1);
    public final int kind;

    public MediaErrorListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (kind) {
            case 0: {
                return false;
            }

            default: {
                return false;
            }
        }
    }
}
