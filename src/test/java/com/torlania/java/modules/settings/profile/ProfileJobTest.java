/*
 * Seeds a signed-in user and three languages, opens the profile screen and checks what it lists
 * and how its rows react. Device.freshInstall empties the realm first, so the three inserted
 * languages are the only ones the screen can read. The user is handed to SyncEventBus before the
 * activity is built, so it is already in place when the screen is created.
 */
package com.torlania.java.modules.settings.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import launcher.Device;
import repository.LanguageLocalStore;
import sync.SyncEventBus;

/** The profile shows the signed-in user, the courses being learned (finished ones dimmed) and the certificates earned. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ProfileJobTest {

    /**
     * Builds a language that is not yet in any realm, for the transaction below to insert.
     */
    private static ModelLanguage language(int id, String name, boolean learning, int progress) {
        ModelLanguage language = new ModelLanguage();
        language.setLanguageId(id);
        language.setName(name);
        language.setLearning(learning);
        language.setProgress(progress);
        return language;
    }

    @Test
    public void profileListsLearnedCourses() throws Exception {
        Device.freshInstall();
        LoginData user = new LoginData();
        user.setUserid("u1");
        user.setName("Ann");
        user.setEmail("ann@example.org");
        SyncEventBus.getInstance().updateLoginData(user, null);
        Realm realm = new LanguageLocalStore().getRealm();
        // Python is not being learned, Java is at progress 100 and Kotlin at 40; the assertions
        // expect only Java to earn a certificate.
        realm.executeTransaction(r -> {
            r.insert(language(2, "Java", true, 100));
            r.insert(language(3, "Python", false, 0));
            r.insert(language(4, "Kotlin", true, 40));
        });
        realm.close();

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Device.settle(100);
        // Texts come in view-tree order and only from visible views, so Python must be absent from
        // the courses and Java alone must appear under certificates.
        assertEquals("Ann\nann@example.org\nMy courses\nJava\nKotlin\nMy certificates\nJava\n", Device.texts(activity.binding.getRoot()));
        View certificate = activity.binding.recyclerCertificates.getChildAt(0);
        certificate.findViewById(ab.java.programming.R.id.layoutRow).performClick();
        Device.settle(100);
        assertEquals(View.VISIBLE, activity.binding.recyclerCertificates.getChildAt(0)
                .findViewById(ab.java.programming.R.id.layoutOptions).getVisibility());
        View java = activity.binding.recyclerCourses.getChildAt(0);
        // A delta of 0 makes these exact comparisons: the finished Java row is dimmed to 0.4, and
        // the unfinished Kotlin row stays fully opaque.
        assertEquals(0.4f, java.findViewById(ab.java.programming.R.id.layoutCourse).getAlpha(), 0f);
        assertEquals(1f, activity.binding.recyclerCourses.getChildAt(1)
                .findViewById(ab.java.programming.R.id.layoutCourse).getAlpha(), 0f);
    }
}
