/*
 * Robolectric tests for the Python course landing page, opened with the extras the language list
 * passes. `storeLanguages` first runs the home screen until language 3 is in the local store. It
 * then shuts that screen down and drops its queued work, so the landing page starts from stored
 * languages with no download running. One test checks the pages, the certificate link and Enroll;
 * the other starts offline and recovers through the no-internet dialog.
 */
package com.torlania.java.modules.getstarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.modules.certificate.CertificatePreviewActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.MainActivity;

import org.junit.After;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import ab.java.programming.R;
import io.realm.Realm;
import launcher.Device;
import repository.LanguageLocalStore;
import server.Server;
import utils.AppPreferences;

/** The course landing page of Python (language 3), as the language list opens it. */
@RunWith(RobolectricTestRunner.class)
public class GetStartedJobTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        // Starts the test backend on port 8765 for each test; `tearDown` stops it.
        server = Server.start(8765);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The languages the home screen stores on its first start past onboarding, without the download it queues. */
    public static void storeLanguages() throws Exception {
        // Marks onboarding done so the home screen takes the path that fetches and stores
        // languages.
        AppPreferences.setOnboardingDone(true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits up to 10 s for Python (id 3) to be in the local store.
        assertTrue(Device.settleUntil(() -> new LanguageLocalStore().getLanguage(3) != null, 10000));
        // Runs the home screen through its full shutdown so it does nothing further in the
        // background.
        home.pause().stop().destroy();
        // Cancels the language download the home screen queued, then starts with a new WorkManager
        // so later work does not collide with it.
        androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork();
        Device.freshWorkManager();
    }

    private static GetStartedActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetStartedActivity.class);
        intent.putExtra("language", "Python");
        intent.putExtra("languageId", 3);
        intent.putExtra("imgUrl", "");
        // Builds, creates, starts and resumes the page, so its loading starts at once.
        return Robolectric.buildActivity(GetStartedActivity.class, intent).setup().get();
    }

    /** Description, index with the certificate link, related courses; Enroll downloads and opens the course. */
    @Test
    public void landingPageShowsTheCourseAndEnrolOpensIt() throws Exception {
        storeLanguages();
        Device.connectNetwork();
        GetStartedActivity activity = open();
        // Both the index pager and the related-course list must get adapters, which happens only
        // after their data has loaded.
        assertTrue(Device.settleUntil(() -> activity.binding.viewPager.getAdapter() != null
                && activity.binding.rvRelatedCourses.getAdapter() != null, 10000));
        String texts = Device.texts(activity.binding.viewPager);
        assertTrue(texts.contains("Why learn Python?") && texts.contains("Printing") && texts.contains("Certificate"));
        // The test catalogue gives Python exactly two related courses.
        assertEquals(2, activity.binding.rvRelatedCourses.getAdapter().getItemCount());

        // The certificate image sits in a pager page, so it is found through the pager rather than
        // the activity.
        activity.binding.viewPager.findViewById(R.id.ivCerti).performClick();
        Intent certificate = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificatePreviewActivity.class.getName(), certificate.getComponent().getClassName());
        assertEquals(3, certificate.getIntExtra("languageId", 0));

        activity.binding.btnEnroll.performClick();
        // Enroll downloads the course first, so this waits up to 20 s for the next screen.
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 20000));
        Intent course = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(3, course.getIntExtra("languageId", 0));
        Realm realm = new LanguageLocalStore().getRealm();
        // The download must have stored at least one course row for language 3.
        assertTrue(realm.where(ModelCourse.class).equalTo("languageId", 3).count() > 0);
        // Closes the Realm opened above so it is not left open after the test.
        realm.close();
    }

    /** Offline the no-internet dialog comes instead of the pages; its Retry loads them once online. */
    @Test
    public void offlineShowsTheNoInternetDialogWhoseRetryLoads() throws Exception {
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Removes all networks and the active one, so the page sees no connection at start.
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        GetStartedActivity activity = open();
        // With no connection, the latest dialog must be the no-internet alert.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.err_no_internet)));
        // The pager has no adapter, so nothing was loaded.
        assertNull(activity.binding.viewPager.getAdapter());

        // Reports a connected Wi-Fi network so the retry finds a connection.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Device.settleUntil(() -> activity.binding.viewPager.getAdapter() != null, 10000));
    }
}
