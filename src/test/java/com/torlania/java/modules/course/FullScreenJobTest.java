package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import ab.java.programming.R;

import com.torlania.java.modules.course.reference.ReferenceActivity;
import com.torlania.java.modules.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import launcher.Device;
import reference.ReferenceIndex;
import server.Server;

/** The course's full-screen video, full-screen image and reference screens. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenJobTest {

    /** The video plays with its title; share sends the YouTube link; close returns RESULT_OK. */
    @Test
    public void videoShowsTitleSharesLinkAndCloses() throws Exception {
        Device.connectNetwork();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoContentActivity.class)
                .putExtra("videoUriKey", "http://127.0.0.1:8765/video.mp4")
                .putExtra("currTitle", "Variables")
                .putExtra("youtubeUriKey", "https://youtu.be/abc");
        FullScreenVideoContentActivity activity = Robolectric.buildActivity(FullScreenVideoContentActivity.class, intent)
                .setup().get();
        Device.settle(200);
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals("Variables", activity.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.replayButton.getVisibility());

        activity.binding.replayButton.performClick();
        Device.settle(200);
        assertTrue(activity.player.isPlaying());
        activity.binding.shareButton.performClick();
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://youtu.be/abc "));
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    /** A local image loads full screen and the loading view goes away; close finishes. */
    @Test
    public void imageLoadsAndCloses() throws Exception {
        File png = File.createTempFile("image", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                .putExtra("isGif", false).putExtra("imageUrl", Uri.fromFile(png).toString());
        FullScreenViewActivity activity = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        assertTrue(Device.settleUntil(() -> activity.binding.loadingView.getVisibility() == View.GONE, 5000));
        assertTrue(activity.binding.imageView.getDrawable() != null);
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The downloaded reference: a section lists its pages, a page shows its text. */
    @Test
    public void referenceListsSectionAndShowsPage() throws Exception {
        Server server = Server.start(8765);
        try {
            Device.freshInstall();
            Device.connectNetwork();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Device.settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null, 20000));
        } finally {
            server.stop();
        }
        ReferenceIndex.Section section = ReferenceIndex.sections("Java").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReferenceActivity.class)
                .putExtra("title", section.title).putExtra("isDetail", false)
                .putExtra("language", "Java").putExtra("section", section.title);
        ReferenceActivity list = Robolectric.buildActivity(ReferenceActivity.class, intent).setup().get();
        Device.settle(200);
        ListView listView = list.findViewById(R.id.listReference);
        assertEquals(section.entries.size(), listView.getAdapter().getCount());
        Shadows.shadowOf(listView).performItemClick(0);

        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        ReferenceActivity page = Robolectric.buildActivity(ReferenceActivity.class, detail).setup().get();
        Device.settle(200);
        String shown = Device.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains(section.entries.get(0).title));
        assertTrue(shown, shown.split("\n").length > 2);
    }
}
