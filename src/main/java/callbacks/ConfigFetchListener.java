package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * End of the remote config fetch that decides on the app-update prompt. A successful fetch is
 * activated first; then the two version keys are compared with this app's version number
 * (versionCode, the last part of its version name):
 * <ul>
 * <li>below "update_current_version": this version is too old, the prompt says it must be
 * updated;</li>
 * <li>otherwise below "update_recommended_version": the prompt recommends the update.</li>
 * </ul>
 * An empty or unreadable key (the defaults are "") asks for nothing.
 */
public class ConfigFetchListener implements OnCompleteListener<Void> {
    public final AppCallbacks callbacks;
    public final FirebaseRemoteConfig remoteConfig;
    public final int versionCode;

    public ConfigFetchListener(AppCallbacks callbacks, FirebaseRemoteConfig remoteConfig, int versionCode) {
        this.callbacks = callbacks;
        this.remoteConfig = remoteConfig;
        this.versionCode = versionCode;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfig.activate();
        }
        int currentVersion = parseVersion(remoteConfig.getString("update_current_version"));
        int recommendedVersion = parseVersion(remoteConfig.getString("update_recommended_version"));
        if (currentVersion > 0 && versionCode < currentVersion) {
            callbacks.onUpdateAvailable(true);
        } else if (recommendedVersion > 0 && versionCode < recommendedVersion) {
            callbacks.onUpdateAvailable(false);
        }
    }

    /**
     * The version number in value: the number itself ("52") or the last part of a version name
     * ("4.1.52"); -1 when there is none.
     */
    public static int parseVersion(String value) {
        if (value == null) {
            return -1;
        }
        String text = value.trim();
        int dot = text.lastIndexOf('.');
        if (dot >= 0) {
            text = text.substring(dot + 1);
        }
        if (text.isEmpty()) {
            return -1;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
