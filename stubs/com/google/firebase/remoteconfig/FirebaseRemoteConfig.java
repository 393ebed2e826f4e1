/* Stand-in for Firebase's FirebaseRemoteConfig (com.google.firebase.remoteconfig): values the app can
   change from the Firebase console. Firebase can't be reached here, so every fetch fails
   (LAST_FETCH_STATUS_FAILURE) and the getters answer the in-app defaults the app has set, or the static
   defaults ("" and false) for keys without one. */
package com.google.firebase.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    private FirebaseRemoteConfig() {
    }

    /** The one instance of the app. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Sets the in-app default values: byte arrays are read as text, other values through toString().
     * Accepts maps of any value type (the app hands over a map it has already turned into strings).
     */
    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, ?> defaults) {
        for (Map.Entry<String, ?> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            String text = value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value);
            this.defaults.put(entry.getKey(), text);
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches values from the backend. The backend can't be reached here: the task fails and the last
     * fetch status becomes LAST_FETCH_STATUS_FAILURE.
     */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
        Log.w(TAG, "Remote Config fetch failed: the Firebase backend is not available");
        return Tasks.forException(new FirebaseRemoteConfigException(
                "The Firebase Remote Config backend is not available"));
    }

    /** Makes the last fetched values active; nothing has been fetched here, so the task answers false. */
    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The default set for the key, or "" without one. */
    @NonNull
    public String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * The default set for the key read as a boolean ("1", "true", "t", "yes", "y", "on" are true), or
     * false without one.
     */
    public boolean getBoolean(@NonNull String key) {
        String value = defaults.get(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
            Log.w(TAG, "Value of key " + key + " is not a boolean: " + value);
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    /** The state of this instance (the status of the last fetch). */
    @NonNull
    public FirebaseRemoteConfigInfo getInfo() {
        final int status = lastFetchStatus;
        return () -> status;
    }
}
