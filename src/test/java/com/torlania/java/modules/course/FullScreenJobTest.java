/*
 * Robolectric tests for the course's full-screen video, full-screen image and reference screens,
 * each run after setUp resets the install. The video tests build the video activity from intent
 * extras: a video URL on the local port 8765, a title and a YouTube link. They check playback,
 * playback after a background cycle, share, close, the offline dialog and the landscape button.
 * The image test writes a real small PNG and GIF to temp files and passes their file URIs. The
 * reference test first runs home against the local server so the reference content is stored, then
 * opens a section list and its first page.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import ab.java.programming.R;

import com.torlania.java.modules.course.reference.ReferenceActivity;
import com.torlania.java.modules.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import launcher.Device;
import reference.ReferenceIndex;
import server.Server;
import utils.AppPreferences;

/** The course's full-screen video, full-screen image and reference screens. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenJobTest {

    @Before
    public void setUp() {
        Device.freshInstall();
    }

    /**
     * The video plays on its own with its title, and again after the screen was in the background;
     * share sends the YouTube link; close returns RESULT_OK.
     */
    @Test
    public void videoShowsTitleSharesLinkAndCloses() throws Exception {
        // The network is connected before the activity is built, so the screen goes straight to
        // playback rather than the offline dialog.
        Device.connectNetwork();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoContentActivity.class)
                .putExtra("videoUriKey", "http://127.0.0.1:8765/video.mp4")
                .putExtra("currTitle", "Variables")
                .putExtra("youtubeUriKey", "https://youtu.be/abc");
        ActivityController<FullScreenVideoContentActivity> controller =
                Robolectric.buildActivity(FullScreenVideoContentActivity.class, intent).setup();
        FullScreenVideoContentActivity activity = controller.get();
        Device.settle(200);
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals("Variables", activity.binding.titleText.getText().toString());
        assertTrue(activity.player.isPlaying());
        // Cycling pause, stop, start and resume stands in for sending the screen to the background
        // and back. The player must be playing again afterwards.
        controller.pause().stop().start().resume();
        Device.settle(200);
        assertTrue(activity.player.isPlaying());

        activity.binding.replayButton.performClick();
        Device.settle(200);
        assertTrue(activity.player.isPlaying());
        activity.binding.shareButton.performClick();
        // Share starts a chooser, and the send intent sits inside it as EXTRA_INTENT. Its text
        // must begin with the YouTube link followed by a space.
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://youtu.be/abc "));
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    /** Offline, the video screen asks to connect and Retry asks again; the full-screen button turns the screen. */
    @Test
    public void videoOfflineAsksToConnectAndFullScreenTurns() throws Exception {
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing all networks and setting no active network info is done before the build, so
        // the activity finds itself offline from the start.
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        FullScreenVideoContentActivity activity = Robolectric.buildActivity(FullScreenVideoContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoContentActivity.class)
                        .putExtra("videoUriKey", "http://127.0.0.1:8765/video.mp4")).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.connect_to_internet)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retry while still offline must show a new dialog, not leave the old one, and the new one
        // must be showing.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.ivFullScreen).performClick();
        // The full-screen button requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /** A local image, then a GIF, loads full screen and the loading view goes away; close finishes. */
    @Test
    public void imageAndGifLoadAndClose() throws Exception {
        // The same steps run twice: once for a PNG and once for a GIF.
        for (String format : new String[] {"png", "gif"}) {
            File file = File.createTempFile("image", "." + format);
            // A 40 by 30 RGB image is written through ImageIO, which can encode both png and gif.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), format, file);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                    .putExtra("isGif", format.equals("gif")).putExtra("imageUrl", Uri.fromFile(file).toString());
            FullScreenViewActivity activity = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
            // Waits up to 5000 ms for the loading view to hide before checking the image.
            assertTrue(Device.settleUntil(() -> activity.binding.loadingView.getVisibility() == View.GONE, 5000));
            ImageView shown = format.equals("gif") ? activity.binding.gifView : activity.binding.imageView;
            assertTrue(shown.getVisibility() == View.VISIBLE && shown.getDrawable() != null);
            activity.binding.closeButton.performClick();
            assertTrue(activity.isFinishing());
        }
    }

    /** The downloaded reference: a section lists its pages, a page shows its text. */
    @Test
    public void referenceListsSectionAndShowsPage() throws Exception {
        Server server = Server.start(8765);
        // The server runs only while home downloads the course. The finally block stops it even if
        // the wait assert fails.
        try {
            Device.connectNetwork();
            AppPreferences.setOnboardingDone(true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Device.settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null, 20000));
        } finally {
            server.stop();
        }
        // Takes the first Java section from ReferenceIndex, so the expected entries come from the
        // same index the screen uses.
        ReferenceIndex.Section section = ReferenceIndex.sections("Java").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReferenceActivity.class)
                .putExtra("title", section.title).putExtra("isDetail", false)
                .putExtra("language", "Java").putExtra("section", section.title);
        ReferenceActivity list = Robolectric.buildActivity(ReferenceActivity.class, intent).setup().get();
        Device.settle(200);
        ListView listView = list.findViewById(R.id.listReference);
        // The list must show exactly one row per entry in the section.
        assertEquals(section.entries.size(), listView.getAdapter().getCount());
        Shadows.shadowOf(listView).performItemClick(0);

        // The intent started by tapping the first row is replayed to build the page screen.
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        ReferenceActivity page = Robolectric.buildActivity(ReferenceActivity.class, detail).setup().get();
        Device.settle(200);
        String shown = Device.texts(page.getWindow().getDecorView());
        // Passing the collected text as the message shows it if the assert fails. More than two
        // lines means the page shows body text beyond its title.
        assertTrue(shown, shown.contains(section.entries.get(0).title));
        assertTrue(shown, shown.split("\n").length > 2);
    }
}
