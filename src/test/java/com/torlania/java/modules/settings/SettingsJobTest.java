/*
 * Robolectric tests of the settings menu, the sub-settings screens it opens, and logout, each
 * started from a fresh install with empty preferences. menu builds the menu activity. A click on a
 * menu row records a started intent, and subSettings builds that intent's sub-settings activity
 * and returns the fragment it hosts, so that its switches and buttons can be driven. The logout
 * test also checks which preferences and stored data survive, then feeds a result back to the menu
 * to reach sign-up.
 */
package com.torlania.java.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import ab.java.programming.R;
import app.settings.BetaHubFragment;
import app.settings.LogoutFragment;
import app.settings.NotificationFragment;
import app.settings.PrivacyTermsFragment;
import app.settings.SoundFragment;
import io.realm.Realm;
import launcher.Device;
import repository.LanguageLocalStore;
import sync.SyncEventBus;
import utils.AppPreferences;

/** The settings menu, its sub-settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Before
    public void setUp() {
        Device.freshInstall();
        // commit() rather than apply() clears the preferences synchronously before any screen
        // reads them.
        AppPreferences.getPreferences().edit().clear().commit();
    }

    private static MainSettingsActivity menu() {
        return Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
    }

    /**
     * Builds the sub-settings activity for an intent the menu started and returns its container
     * fragment; the cast is unchecked, so the caller's declared type must match the fragment the
     * intent selects.
     */
    private static <T> T subSettings(Intent intent) {
        return (T) Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A guest sees no account rows; the FAQ opens its page; Notifications opens its switches, which are stored. */
    @Test
    public void guestMenuOpensLinksAndStoresNotificationSwitches() throws Exception {
        MainSettingsActivity activity = menu();
        assertEquals(View.GONE, activity.binding.layoutAccount.getVisibility());
        assertEquals(View.GONE, activity.binding.rowLogout.getVisibility());
        activity.binding.rowFaq.performClick();
        // Link rows start an intent whose data is the URL from the string resources.
        assertEquals(activity.getString(R.string.url_faq),
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        activity.binding.rowNotifications.performClick();
        Intent sub = Shadows.shadowOf(activity).getNextStartedActivity();
        NotificationFragment fragment = subSettings(sub);
        // Flipping whatever the current state is makes the check below independent of the switch's
        // default.
        fragment.binding.updateSwitch.setChecked(!fragment.binding.updateSwitch.isChecked());
        fragment.binding.retentionSwitch.setChecked(false);
        // The default passed in is the opposite of the expected value, so the check fails unless
        // the switch actually wrote the key.
        assertEquals(fragment.binding.updateSwitch.isChecked(),
                AppPreferences.getPreferences().getBoolean("is.notification.update.enabled", !fragment.binding.updateSwitch.isChecked()));
        assertFalse(AppPreferences.getPreferences().getBoolean("retention", true));
    }

    /** The menu's pro row, learning and blog pages; Sound's switch is stored; Beta and Terms open their pages. */
    @Test
    public void menuLeftoversOpenProPagesAndStoreSound() throws Exception {
        MainSettingsActivity activity = menu();
        // One shadow is reused, so each getNextStartedActivity call takes the intent of the row
        // clicked just before it.
        ShadowActivity menu = Shadows.shadowOf(activity);
        activity.binding.rowPro.performClick();
        assertEquals(ProActivityV2.class.getName(), menu.getNextStartedActivity().getComponent().getClassName());
        activity.binding.rowLearning.performClick();
        assertEquals(activity.getString(R.string.url_learning), menu.getNextStartedActivity().getDataString());
        activity.binding.rowBlog.performClick();
        assertEquals(activity.getString(R.string.url_blog), menu.getNextStartedActivity().getDataString());

        activity.binding.rowSound.performClick();
        SoundFragment sound = subSettings(menu.getNextStartedActivity());
        sound.binding.soundSwitch.setChecked(false);
        assertFalse(AppPreferences.getPreferences().getBoolean("is.sound.enabled", true));

        activity.binding.rowBeta.performClick();
        BetaHubFragment beta = subSettings(menu.getNextStartedActivity());
        // The recycler's rows are laid out on the looper, so settling first lets the texts and
        // children exist.
        Device.settle(100);
        RecyclerView rows = beta.binding.recyclerView;
        // The expected text has a title and subtitle for each of the two rows, each followed by a
        // newline in the form Device.texts produces.
        assertEquals(activity.getString(R.string.google_play_store_beta) + "\n" + activity.getString(R.string.get_beta_app_access)
                + "\n" + activity.getString(R.string.facebook_beta_community) + "\n"
                + activity.getString(R.string.join_facebook_community) + "\n", Device.texts(rows));
        ShadowActivity betaScreen = Shadows.shadowOf(beta.getActivity());
        // Row clicks start activities from the beta screen's own activity, so its shadow is read
        // and not the menu's.
        rows.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.url_store_beta), betaScreen.getNextStartedActivity().getDataString());
        rows.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.url_fb_group), betaScreen.getNextStartedActivity().getDataString());

        activity.binding.rowTerms.performClick();
        PrivacyTermsFragment terms = subSettings(menu.getNextStartedActivity());
        terms.binding.rlPrivacy.performClick();
        assertEquals(activity.getString(R.string.url_privacy),
                Shadows.shadowOf(terms.getActivity()).getNextStartedActivity().getDataString());
        terms.binding.rlTerms.performClick();
        assertEquals(activity.getString(R.string.url_terms),
                Shadows.shadowOf(terms.getActivity()).getNextStartedActivity().getDataString());
    }

    /** Logout clears the login, the preferences but the kept keys and the stored data, then sign-up opens. */
    @Test
    public void logoutClearsDataAndReturnsToSignUp() throws Exception {
        LoginData user = new LoginData();
        user.setUserid("u1");
        user.setName("Ann");
        SyncEventBus.getInstance().updateLoginData(user, null);
        // Sets one key that logout keeps and one that it removes.
        AppPreferences.getPreferences().edit().putInt("app.visit.count", 3).putString("homeData", "{}").commit();
        Realm realm = new LanguageLocalStore().getRealm();
        // Inserts a stored language row so that the clearing of stored data can be checked.
        realm.executeTransaction(r -> r.insert(new ModelLanguage()));
        MainSettingsActivity activity = menu();
        // With a login present, the logout row is shown, unlike in the guest test.
        assertEquals(View.VISIBLE, activity.binding.rowLogout.getVisibility());

        activity.binding.rowLogout.performClick();
        Intent sub = Shadows.shadowOf(activity).getNextStartedActivity();
        LogoutFragment fragment = subSettings(sub);
        assertEquals("Bye! Ann", fragment.binding.messageText.getText().toString());
        fragment.binding.logoutButton.performClick();
        // Logout's clearing is settled before the checks read preferences and the database.
        Device.settle(100);

        assertTrue(fragment.getActivity().isFinishing());
        assertFalse(SyncEventBus.getInstance().isLoggedIn());
        assertNull(AppPreferences.getPreferences().getString("homeData", null));
        // The visit count survives while homeData is gone, so the clearing spares only some keys.
        assertEquals(3, AppPreferences.getPreferences().getInt("app.visit.count", 0));
        assertEquals(0, realm.where(ModelLanguage.class).count());
        // This test opened the realm itself, so it closes it.
        realm.close();
        // Delivers result code 2 for the logout intent back to the menu, which answers by opening
        // sign-up with "Logout" as its source.
        Shadows.shadowOf(activity).receiveResult(sub, 2, null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logout", next.getStringExtra("source"));
    }
}
