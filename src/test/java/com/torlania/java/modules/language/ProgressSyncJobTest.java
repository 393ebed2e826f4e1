package com.torlania.java.modules.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import io.realm.Realm;
import java.net.InetAddress;
import java.net.ServerSocket;
import launcher.Device;
import repository.LanguageLocalStore;
import server.Server;
import sync.SyncEventBus;

/** After login the user's progress and course come onto the device, then home opens. */
@RunWith(RobolectricTestRunner.class)
public class ProgressSyncJobTest {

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
    private void signIn() {
        JsonObject signUp = new JsonObject();
        signUp.addProperty("token", "t1");
        signUp.addProperty("from", "Google");
        JsonArray courses = new JsonArray();
        courses.add(2);
        signUp.add("courses", courses);
        LoginData user = new LoginData();
        user.setUserid(server.accounts.signUp(signUp).getAsJsonObject("data").get("userid").getAsString());
        SyncEventBus.getInstance().updateLoginData(user, null);
        Device.connectNetwork();
    }

    @Test
    public void syncBringsTheCourseAndOpensHome() throws Exception {
        signIn();
        ProgressSyncActivity activity = Robolectric.buildActivity(ProgressSyncActivity.class).setup().get();
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Realm realm = new LanguageLocalStore().getRealm();
        assertEquals(3, realm.where(ModelCourse.class).equalTo("languageId", 2).count());
        realm.close();
    }

    /** Texts rotate while the backend keeps the user waiting; its failure shows the error; retry syncs. */
    @Test
    public void failingBackendShowsErrorAndRetrySyncs() throws Exception {
        signIn();
        server.stop();
        ProgressSyncActivity activity;
        try (ServerSocket silent = new ServerSocket(8765, 50, InetAddress.getByName("127.0.0.1"))) {
            activity = Robolectric.buildActivity(ProgressSyncActivity.class).setup().get();
            String first = activity.binding.loadingText.getText().toString();
            assertTrue(Device.settleUntil(() -> !first.equals(activity.binding.loadingText.getText().toString()), 5000));
        }
        assertTrue(Device.settleUntil(() -> activity.binding.layoutError.getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, activity.binding.layoutLoading.getVisibility());

        server = Server.start(8765);
        signIn();
        activity.binding.buttonRetry.performClick();
        assertEquals(View.VISIBLE, activity.binding.layoutLoading.getVisibility());
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
