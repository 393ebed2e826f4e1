package com.torlania.java.modules.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void syncBringsTheCourseAndOpensHome() throws Exception {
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

        ProgressSyncActivity activity = Robolectric.buildActivity(ProgressSyncActivity.class).setup().get();
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Realm realm = new LanguageLocalStore().getRealm();
        assertEquals(3, realm.where(ModelCourse.class).equalTo("languageId", 2).count());
        realm.close();
    }
}
