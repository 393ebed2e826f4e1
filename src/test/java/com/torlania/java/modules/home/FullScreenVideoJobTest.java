/*
 * A Robolectric test for the full-screen video screen, driven through the listeners it sets on its
 * `VideoView`. The test registers a 10 s media entry for the video address. It then prepares a
 * player for that address and hands it to the prepared, info and completion listeners in turn.
 * This walks the screen through loading, the first frame, the end layout and closing by its
 * Continue button.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import launcher.Device;

/** The certificate-benefit video plays full screen, ends on its end layout and closes. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoJobTest {

    @Before
    public void setUp() {
        Device.freshInstall();
    }

    @Test
    public void benefitVideoPlaysEndsAndCloses() throws Exception {
        // Only a connection is reported; no server runs, so nothing is fetched from the address.
        Device.connectNetwork();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class)
                .putExtra("videoUrl", "http://127.0.0.1:8765/benefit.mp4");
        FullScreenVideoActivity activity = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        ShadowVideoView video = Shadows.shadowOf(activity.binding.videoView);
        assertEquals("http://127.0.0.1:8765/benefit.mp4", video.getVideoURIString());
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());

        // The platform's player reports prepared, the first frame, then the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideoURIString()),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getVideoURIString());
        player.prepare();
        // The prepared listener must start playback, which the next line checks.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        // The first rendered frame hides the loading spinner.
        Shadows.shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        video.getOnCompletionListener().onCompletion(player);
        assertEquals(View.GONE, activity.binding.videoView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.layoutVideoEnd.getVisibility());
        // Reaching the end does not close the screen; only Continue does.
        assertFalse(activity.isFinishing());

        activity.binding.btnContinue.performClick();
        assertTrue(activity.isFinishing());
    }
}
