package sound;

import android.content.Context;
import android.media.MediaPlayer;

import utils.AppPreferences;

/**
 * Plays short raw sounds (right and wrong answers) while the "is.sound.enabled" setting is on;
 * a new sound stops the one still playing.
 */
public class SoundPlayer {

    public MediaPlayer mediaPlayer;

    public void play(Context context, int rawRes) {
        if (!AppPreferences.getPreferences().getBoolean("is.sound.enabled", true)) {
            return;
        }
        stop();
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player == null) {
            return;
        }
        mediaPlayer = player;
        player.setOnCompletionListener(mp -> {
            mp.release();
            if (mediaPlayer == mp) {
                mediaPlayer = null;
            }
        });
        player.start();
    }

    /** Stops and releases the sound still playing, if any. */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
