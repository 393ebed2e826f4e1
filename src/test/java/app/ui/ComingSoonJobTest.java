/*
 * Exercises the coming-soon bottom sheet and fragment under Robolectric against the local server
 * on port 8765. Each test starts from a fresh install with the server running and a plain
 * AppCompatActivity as host; the sheet tests open the sheet through show and check the text it
 * renders, that its close button removes it, and that a sheet given no language removes itself.
 * The fragment test uses a settings screen as host and checks that its action button puts the
 * notice on screen. The server is stopped after every test.
 */
package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.settings.MainSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ab.java.programming.R;
import launcher.Device;
import server.Server;

/** Coming soon: the sheet shows the backend's description; the fragment's button gives its notice. */
@RunWith(RobolectricTestRunner.class)
public class ComingSoonJobTest {

    private Server server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The language goes in under the key "model"; for null no arguments are set at all, which is
     * the case sheetWithoutLanguageCloses relies on. The 100 settle runs before the caller
     * inspects the fragment manager.
     */
    private ComingSoonSheet show(ModelLanguage language) throws Exception {
        ComingSoonSheet sheet = new ComingSoonSheet();
        Bundle args = new Bundle();
        args.putSerializable("model", language);
        sheet.setArguments(language == null ? null : args);
        sheet.show(host.getSupportFragmentManager(), "coming");
        Device.settle(100);
        return sheet;
    }

    @Test
    public void sheetShowsDescriptionAndCloses() throws Exception {
        ModelLanguage python = new ModelLanguage();
        python.setLanguageId(3);
        python.setName("Python");
        ComingSoonSheet sheet = show(python);
        // The description comes from the server, so the test waits up to 10000 for its heading
        // before it reads the body line.
        assertTrue(Device.settleUntil(() -> Device.texts(sheet.requireView()).contains("Why learn Python?"), 10000));
        assertTrue(Device.texts(sheet.requireView()).contains("Used for scripts, data work and web servers."));

        sheet.requireView().findViewById(R.id.ivClose).performClick();
        Device.settle(100);
        // After the close tap the tag "coming" no longer resolves to a fragment, so the sheet has
        // been removed from the manager.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("coming"));
    }

    /** Without a language the sheet closes instead of failing on it. */
    @Test
    public void sheetWithoutLanguageCloses() throws Exception {
        show(null);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("coming"));
    }

    @Test
    public void fragmentButtonShowsNotice() throws Exception {
        // Its host in the app is the course screen, a BaseActivity like this one.
        host = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        ComingSoonFragment fragment = new ComingSoonFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // binding is read directly from the fragment; the notice is searched for anywhere under
        // the window's decor view, for up to 2000.
        fragment.binding.btnAction.performClick();
        assertTrue(Device.settleUntil(() -> Device.texts(host.getWindow().getDecorView())
                .contains("You will be notified when course gets added"), 2000));
    }
}
