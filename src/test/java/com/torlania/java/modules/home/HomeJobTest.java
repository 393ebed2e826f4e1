/*
 * Robolectric tests for the home screen's first start, which opens language 2 (Java) and downloads
 * its course through WorkManager. The screen fetches home data and stores it under `homeData` in
 * preferences. It marks the language as learning and queues the unique work
 * `syncLanguageDownload`, shown through the fragment tagged `dialog`. Once the download completes,
 * the course screen starts. The tests vary whether a connection is reported, whether the backend
 * is up and whether home data is already cached.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import app.ui.DownloadSheet;
import io.realm.Realm;
import launcher.Device;
import repository.LanguageLocalStore;
import server.Server;
import storage.CourseStorage;
import utils.AppPreferences;

/** The home screen opens language 2, and the download brings its course onto the device. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        AppPreferences.setOnboardingDone(true);
        server = Server.start(8765);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DownloadSheet downloadSheet(MainActivity activity) {
        // The download sheet is found by the fragment tag it is shown under.
        return (DownloadSheet) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static List<WorkInfo> downloadWork(MainActivity activity) throws Exception {
        // Blocks on the future for the state of the unique download work.
        return WorkManager.getInstance(activity).getWorkInfosForUniqueWork("syncLanguageDownload").get();
    }

    /**
     * Home: no cache, the network has no validated connection yet, so the download waits; once it
     * completes the sheet opens the course, even with the app sent to the background meanwhile.
     */
    @Test
    public void firstStartFetchesLanguageEnrolsAndQueuesTheDownload() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The sheet appears only after the home data was fetched and the download queued.
        assertTrue(Device.settleUntil(() -> downloadSheet(activity) != null, 10000));

        assertTrue(AppPreferences.getPreferences().getString("homeData", "").contains("\"languageId\":2"));
        Realm realm = new LanguageLocalStore().getRealm();
        ModelLanguage java = realm.where(ModelLanguage.class).equalTo("languageId", 2).findFirst();
        assertNotNull(java);
        assertTrue(java.isLearning());
        realm.close();
        List<WorkInfo> work = downloadWork(activity);
        // Exactly one download job, still waiting, because no connection has been reported yet.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // Sends the broadcast the download worker sends when it finishes, so completion is reached
        // without running the worker.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(LanguageDataDownloadWorker.ACTION_DOWNLOAD).putExtra("download_complete", true));
        Device.settle(100);
        // Sends the app to the background right after completion: pause, save state, then stop.
        controller.pause().saveInstanceState(new Bundle()).stop();
        Device.settle(1000);
        // The course screen must still start after the app went to the background.
        assertEquals(CourseLearnActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Download: with a connection the worker stores courses, quiz and content, then the course opens. */
    @Test
    public void downloadStoresTheCourseAndOpensTheCourseScreen() throws Exception {
        // With a connection reported, the queued worker actually runs against the server.
        Device.connectNetwork();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 20000));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("languageId", 0));
        // The home screen closes itself after starting the course.
        assertTrue(activity.isFinishing());
        Realm realm = new LanguageLocalStore().getRealm();
        // The test catalogue gives Java three courses, and its first quiz has 15 content items.
        assertEquals(3, realm.where(ModelCourse.class).equalTo("languageId", 2).count());
        assertEquals(15, realm.where(ModelQuiz.class).equalTo("languageId", 2).findFirst()
                .getPsQuizContentData().size());
        realm.close();
        // The course content is unpacked under the storage root in the folder for Java and must
        // contain an `index.html`.
        File content = new File(CourseStorage.getInstance().rootDir, CourseStorage.folderName("Java"));
        assertTrue(new File(content, "index.html").isFile());
        assertEquals(WorkInfo.State.SUCCEEDED, downloadWork(activity).get(0).getState());
    }

    /**
     * With the reply cached, the language opens without asking the backend; the download that then
     * fails shows the error layout, and Retry runs it again once the backend is back.
     */
    @Test
    public void cachedStartWithoutBackendFailsTheDownloadAndRetryRecovers() throws Exception {
        // The first start caches the home data before the backend is stopped.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Device.settleUntil(() -> downloadSheet(first) != null, 10000));
        server.stop();
        // Drops the first start's queued work, so the next start queues a new download that will
        // fail.
        Device.freshWorkManager();
        Device.connectNetwork();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Device.settleUntil(() -> downloadSheet(again) != null
                && downloadSheet(again).binding.layoutError.getVisibility() == View.VISIBLE, 10000));
        // The cached data let the home screen load, so its own error view stays hidden even though
        // the backend is down.
        assertFalse(again.binding.errorView.getVisibility() == View.VISIBLE);

        // Starts the backend again on the same port before Retry.
        server = Server.start(8765);
        DownloadSheet sheet = downloadSheet(again);
        sheet.binding.btnRetry.performClick();
        // Retry switches the sheet to its downloading state right away, before any reply.
        assertEquals(View.VISIBLE, sheet.binding.layoutDownloading.getVisibility());
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null, 20000));
        assertEquals(CourseLearnActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the backend down the screen offers a retry, and Retry loads once it is back. */
    @Test
    public void backendDownOffersRetryThatLoadsAgain() throws Exception {
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits up to 10 s for a snackbar to be attached, since fetching the home data fails with
        // the backend stopped.
        assertTrue(Device.settleUntil(() -> root.findViewById(com.google.android.material.R.id.snackbar_text) != null, 10000));
        assertEquals(View.VISIBLE, activity.binding.errorView.getVisibility());
        // Goes up two parents from the snackbar's text to reach the layout holding both the text
        // and the action.
        Snackbar.SnackbarLayout bar = (Snackbar.SnackbarLayout) root
                .findViewById(com.google.android.material.R.id.snackbar_text).getParent().getParent();
        assertTrue(Device.texts(bar).contains(activity.getString(ab.java.programming.R.string.err_no_internet_access)));

        server = Server.start(8765);
        // The snackbar's action is Retry; with the backend back it loads the home data and queues
        // the download again.
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(Device.settleUntil(() -> downloadSheet(activity) != null, 10000));
        assertTrue(AppPreferences.getPreferences().getString("homeData", "").contains("\"languageId\":2"));
    }
}
