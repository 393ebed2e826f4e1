/*
 * MediaPlayer listener that starts playback as soon as preparation finishes; both shared
 * instances, and any kind value, call start the same way, so no separate play call is needed after
 * preparing.
 */
package app.course.ui;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final MediaPreparedListener AUTO_START = new MediaPreparedListener(0);
    public static final MediaPreparedListener AUTO_START_ALT = new MediaPreparedListener(1);
    public final int kind;

    public MediaPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                mediaPlayer.start();
                break;
            }

            default: {
                mediaPlayer.start();
                break;
            }
        }
    }
}
