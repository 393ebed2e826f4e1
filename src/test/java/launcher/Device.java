package launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import io.realm.Realm;
import repository.LanguageLocalStore;

/** What a device gives the app under Robolectric: a validated network, time passing, a screen to read. */
public final class Device {

    private Device() {
    }

    /** The active network is connected and validated, as WorkManager's CONNECTED constraint asks. */
    public static void connectNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * A device as after a fresh install, for each test in one JVM: WorkManager on the app's own
     * configuration with an empty database, the app's realm emptied, and no activity of a former
     * test left for AppCompat to rebuild when the night mode changes.
     */
    public static void freshInstall() {
        try {
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        freshWorkManager();
        Realm realm = new LanguageLocalStore().getRealm();
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
    }

    /**
     * WorkManager as after the app's process restarts: its configuration, no work kept, and
     * constraint trackers that watch this test's connectivity (not a former test's).
     */
    public static void freshWorkManager() {
        Context context = RuntimeEnvironment.getApplication();
        Trackers.setInstance(null);
        Configuration configuration = ((Configuration.Provider) context).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Settles until the condition holds or the time is up; tells whether it holds. */
    public static boolean settleUntil(BooleanSupplier condition, long maxMillis) throws InterruptedException {
        for (long spent = 0; spent < maxMillis && !condition.getAsBoolean(); spent += 100) {
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper while time passes, letting background threads (network, work) answer. */
    public static void settle(long millis) throws InterruptedException {
        for (long spent = 0; spent < millis; spent += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown in a view tree, one line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws a view tree into a PNG file. */
    public static void savePng(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
