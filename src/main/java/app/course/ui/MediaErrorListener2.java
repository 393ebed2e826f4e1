package app.course.ui;

import android.media.MediaPlayer;

/**
 * Both kinds return false. MediaPlayer then treats the error as unhandled and calls its
 * OnCompletionListener.
 */
public final class MediaErrorListener2 implements MediaPlayer.OnErrorListener {
    public static final MediaErrorListener2 DEFAULT_ERROR_LISTENER = new MediaErrorListener2(0);
    public static final MediaErrorListener2 ALT_ERROR_LISTENER = new MediaErrorListener2(1);
    public final int kind;

    public MediaErrorListener2(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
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
