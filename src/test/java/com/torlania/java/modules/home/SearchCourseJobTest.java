/*
 * Checks the course search screen from start to finish. It stores one language, opens the search
 * activity and waits for the backend's most-popular list to fill the title and the list. It then
 * types two queries and checks the list size, the title text and whether the no-result layout
 * shows. setUp and tearDown wrap each test, so every run starts from a fresh install with the
 * server on port 8765.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torlania.java.models.language.ModelLanguage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ab.java.programming.R;
import io.realm.Realm;
import launcher.Device;
import repository.LanguageLocalStore;
import server.Server;

/** Search: popular languages from the backend, typed text over the stored languages. */
@RunWith(RobolectricTestRunner.class)
public class SearchCourseJobTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        // The server starts after the fresh install, and tearDown stops it, so the port is free
        // for the next test even when this one fails.
        server = Server.start(8765);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsPopularThenSearchesStoredLanguages() throws Exception {
        ModelLanguage java = new ModelLanguage();
        java.setLanguageId(2);
        java.setName("Java");
        Realm realm = new LanguageLocalStore().getRealm();
        // The language is stored before the activity is built, so the typed search has a Java
        // record to match.
        realm.executeTransaction(r -> r.insertOrUpdate(java));
        realm.close();
        SearchCourseActivity activity = Robolectric.buildActivity(SearchCourseActivity.class).setup().get();
        String popular = activity.getString(R.string.most_popular);
        // The popular list arrives from the backend asynchronously, so the test polls the title
        // for up to ten seconds instead of asserting at once.
        assertTrue(Device.settleUntil(() -> popular.equals(activity.binding.tvTitle.getText().toString()), 10000));
        assertTrue(activity.binding.rvLanguages.getAdapter().getItemCount() > 0);

        // "jAv" differs in case from the stored "Java" but expects exactly one hit, so the match
        // ignores case. The assertions follow setText with no settling.
        activity.binding.layoutSearch.etSearch.setText("jAv");
        assertEquals(1, activity.binding.rvLanguages.getAdapter().getItemCount());
        assertEquals("Results for \"jAv\"", activity.binding.tvTitle.getText().toString());
        assertEquals(View.GONE, activity.binding.layoutNoResult.getVisibility());

        // "cobol" matches no stored language, so the list empties and the no-result layout shows.
        activity.binding.layoutSearch.etSearch.setText("cobol");
        assertEquals(0, activity.binding.rvLanguages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.layoutNoResult.getVisibility());
        assertEquals("No results found for \"cobol\"", activity.binding.tvTitle.getText().toString());
    }
}
