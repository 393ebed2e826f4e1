package launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: the manifest's launcher activity, then each screen the app moves
 * on to. After each screen has settled it saves target/screen-N.png and prints the texts on it
 * (and on any sheet it shows). The backend stand-in must be running (README).
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.connectNetwork();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        int seconds = Integer.getInteger("launch.seconds", 15);
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Device.settle(seconds * 1000L);
            String file = "target/screen-" + screen + ".png";
            Device.savePng(activity.getWindow().getDecorView(), file);
            System.out.println("== " + type.getSimpleName() + " (" + file + ")");
            System.out.print(Device.texts(activity.getWindow().getDecorView()));
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                        System.out.println("-- sheet " + fragment.getClass().getSimpleName());
                        System.out.print(Device.texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
                    }
                }
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }
}
