/*
 * Shared MediaPlayer error listener that returns false for every error, so the player then calls
 * its completion listener.
 */
package app.course.ui;

import android.media.MediaPlayer;

public final class MediaErrorListener
		implements MediaPlayer.OnErrorListener {
	public static final  MediaErrorListener INSTANCE
			= new MediaErrorListener();
	
	@Override
	public final boolean onError(
			MediaPlayer mp, int what, int extra) {
		return false;
	}
}
