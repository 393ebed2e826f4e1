/*
 * Tests the sync that runs after login, and the language download worker, against a local backend.
 * A helper signs a user up on the server and passes the login to the sync event bus. The test then
 * builds the sync or course activity, or enqueues the worker, and polls with Device.settleUntil
 * until Realm, preferences, storage or broadcasts show the result. It covers three cases: the
 * successful path into home, refused download inputs plus a program reply without a list, and the
 * error and retry screens while the backend hangs.
 */
package com.torlania.java.modules.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import retrofit2.Response;

import app.sync.CourseSyncManager;
import app.sync.ProgramSyncCallback;
import callbacks.LogoutCallback;
import com.torlania.java.models.language.ModelProgramResponse;
import io.realm.Realm;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import launcher.Device;
import repository.LanguageLocalStore;
import server.Server;
import storage.CourseStorage;
import sync.SyncEventBus;
import utils.AppPreferences;

/** After login the user's progress and courses come onto the device, then home opens. */
@RunWith(RobolectricTestRunner.class)
public class ProgressSyncJobTest {

    /**
     * This field is reassigned in failingBackendShowsErrorAndRetrySyncs after a stop, so tearDown
     * always stops the latest instance.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs the user up on the backend (as "u1" on a fresh one) and keeps the login on the device. */
    private void signIn(int... chosen) {
        JsonObject signUp = new JsonObject();
        signUp.addProperty("token", "t1");
        signUp.addProperty("from", "Google");
        JsonArray courses = new JsonArray();
        // With no ids passed, the account gets language 2 only. signIn(3, 2) keeps that order, and
        // the later progress checks expect entry 0 of userCurrentStatus to be language 3 and entry
        // 1 to be language 2.
        for (int id : chosen.length == 0 ? new int[]{2} : chosen) {
            courses.add(id);
        }
        signUp.add("courses", courses);
        LoginData user = new LoginData();
        // The user id is read from the server's own sign-up reply under data.userid, so the login
        // stored on the device names an account the backend knows.
        user.setUserid(server.accounts.signUp(signUp).getAsJsonObject("data").get("userid").getAsString());
        SyncEventBus.getInstance().updateLoginData(user, null);
        // The network is connected only after the login is stored, so the screens built afterwards
        // can reach the server.
        Device.connectNetwork();
    }

    /**
     * For a user pursuing Python who also learns Java, the sync stores what the backend returns:
     * languages (keeping a stored one's flags), the pro expiry, both courses, descriptions,
     * programs, the reference pages and both languages' progress; then home opens. The course screen
     * uploads a pending progress, which stores the backend's update time.
     */
    @Test
    public void syncBringsTheCourseAndOpensHome() throws Exception {
        signIn(3, 2);
        Realm realm = new LanguageLocalStore().getRealm();
        // Language 4 is stored as learning before the sync runs. The later check that it is still
        // learning shows the sync keeps a stored language's flags.
        ModelLanguage kotlin = new ModelLanguage();
        kotlin.setLanguageId(4);
        kotlin.setLearning(true);
        realm.executeTransaction(r -> r.insert(kotlin));
        ProgressSyncActivity activity = Robolectric.buildActivity(ProgressSyncActivity.class).setup().get();
        // The sync ends by starting another activity, and the 30-second wait covers every download
        // that runs before that.
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, realm.where(ModelCourse.class).equalTo("languageId", 2).count());
        // The expected value is 0, not the default of -1, which shows the sync wrote the pro
        // expiry.
        assertEquals(0, AppPreferences.getPreferences().getLong("promo.expiretime", -1));
        assertEquals(2, realm.where(ModelCourse.class).equalTo("languageId", 3).count());
        assertTrue(realm.where(ModelLanguage.class).equalTo("languageId", 4).findFirst().isLearning());
        assertTrue(realm.where(ModelLanguage.class).equalTo("languageId", 3).findFirst().isPursuing());
        assertEquals(1, realm.where(ModelLanguageDescriptions.class).equalTo("languageId", 2).count());
        assertTrue(realm.where(ModelProgram.class).equalTo("languageId", 2).count() > 0);
        // The expected subtopic is read from the server's copy of u1's progress, so the check
        // compares against exactly what was served.
        assertEquals(server.accounts.progress("u1").getAsJsonArray("userCurrentStatus").get(0).getAsJsonObject()
                .get("currentSubtopicUri").getAsString(),
                realm.where(ModelProgress.class).equalTo("languageId", 3).findFirst().getSubtopicUri());
        assertEquals(server.accounts.progress("u1").getAsJsonArray("userCurrentStatus").get(1).getAsJsonObject()
                .get("currentSubtopicUri").getAsString(),
                realm.where(ModelProgress.class).equalTo("languageId", 2).findFirst().getSubtopicUri());
        realm.close();
        // The reference pages can be written after home opens, so the file is polled on its own
        // with a 5-second limit.
        File index = new File(CourseStorage.getInstance().rootDir, "java/index.html");
        assertTrue(Device.settleUntil(index::exists, 5000));

        // Marking progress as pending makes the course screen upload it. Success shows as a
        // positive update time and a cleared pending flag. The getBoolean default of true means a
        // missing key fails the check.
        AppPreferences.setSyncPending(true);
        Robolectric.buildActivity(CourseLearnActivity.class, CourseLearnActivity.createIntent(activity, 3, "Python", "Learn")).setup();
        assertTrue(Device.settleUntil(() -> AppPreferences.getPreferences().getLong(AppPreferences.KEY_UPDATED_TIME, 0) > 0, 10000));
        assertFalse(AppPreferences.getPreferences().getBoolean(AppPreferences.KEY_SYNC_PENDING, true));
    }

    /**
     * A download part the backend refuses (courses, programs or the zip) ends the download with an
     * error; a program reply without a list ends its part.
     */
    @Test
    public void refusedDownloadPartsReportTheError() throws Exception {
        // There is no sign-in here, because the worker is driven directly through its input data.
        Device.connectNetwork();
        List<Intent> errors = new ArrayList<>();
        // Errors reach the test only as local broadcasts on the worker's action with
        // download_error set to true. Other broadcasts on that action are not counted.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("download_error", false)) {
                    errors.add(intent);
                }
            }
        }, new IntentFilter(LanguageDataDownloadWorker.ACTION_DOWNLOAD));
        // Each input is refused at a different step: unknown language 99 for the course request, a
        // program entry with an empty zip path, and a zip path the server does not have.
        Data[] inputs = {
                new Data.Builder().putIntArray("language", new int[]{99}).build(),
                new Data.Builder().putString("courses.ref", "[{\"zipPath\":\"\",\"program\":true,\"languageId\":99}]").build(),
                new Data.Builder().putString("courses.ref", "[{\"zipPath\":\"files/none.zip\",\"languageId\":99}]").build()};
        // Requests are enqueued one at a time, and each waits until the error count reaches i + 1,
        // so every error is tied to its input. count is copied into a local so the lambda can
        // capture it.
        for (int i = 0; i < inputs.length; i++) {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(new OneTimeWorkRequest.Builder(
                    LanguageDataDownloadWorker.class).setInputData(inputs[i]).build());
            int count = i + 1;
            assertTrue("input " + i, Device.settleUntil(() -> errors.size() == count, 10000));
        }

        List<String> ends = new ArrayList<>();
        // The callback is called directly, with a null call and a successful reply built from an
        // empty ModelProgramResponse. Exactly one "success" is expected, so the part ends once,
        // without an error.
        new ProgramSyncCallback(new CourseSyncManager(), new ArrayList<>(Collections.singletonList(2)), new LogoutCallback() {
            @Override
            public void onSuccess() {
                ends.add("success");
            }

            @Override
            public void onError(Throwable throwable) {
                ends.add("error");
            }
        }).onResponse(null, Response.success(new ModelProgramResponse()));
        assertEquals(Collections.singletonList("success"), ends);
    }

    /** Texts rotate while the backend keeps the user waiting; its failure shows the error; retry syncs. */
    @Test
    public void failingBackendShowsErrorAndRetrySyncs() throws Exception {
        // The user is signed up while the server is running, then the server is stopped so a
        // silent socket can take its port.
        signIn();
        server.stop();
        ProgressSyncActivity activity;
        // The socket accepts connections on port 8765 but never replies, which keeps the sync
        // waiting long enough for the loading text to change. After the try block closes it, the
        // test waits up to 15 seconds for the error layout.
        try (ServerSocket silent = new ServerSocket(8765, 50, InetAddress.getByName("127.0.0.1"))) {
            activity = Robolectric.buildActivity(ProgressSyncActivity.class).setup().get();
            String first = activity.binding.loadingText.getText().toString();
            assertTrue(Device.settleUntil(() -> !first.equals(activity.binding.loadingText.getText().toString()), 5000));
        }
        assertTrue(Device.settleUntil(() -> activity.binding.layoutError.getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, activity.binding.layoutLoading.getVisibility());

        // A new server is started and the user signed up again, so the retry has a backend account
        // to sync.
        server = Server.start(8765);
        signIn();
        activity.binding.buttonRetry.performClick();
        // The loading layout must show at once on click, before any reply arrives.
        assertEquals(View.VISIBLE, activity.binding.layoutLoading.getVisibility());
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
