package analytics;

import android.location.Location;
import android.util.Log;

import java.util.Map;

/**
 * The app's analytics wrapper. No analytics backend is linked into this build, so every event,
 * screen, profile and user id is written to android.util.Log under the tag "AppAnalytics".
 * {@link #getLocation} and {@link #setLocation} read and set the location attached to later events.
 */
public class AppAnalytics {

    public static final String TAG = "AppAnalytics";

    /**
     * Profile pushes made through {@code appComponents.analytics.tracker}.
     */
    public final Tracker tracker = new Tracker();

    public Location location;
    public String userId;

    /** Pushes user profile properties, e.g. Name, Email and ProUser. */
    public class Tracker {
        public void track(Map<String, ?> profile) {
            pushProfile(profile);
        }
    }

    public void logEvent(String name, Map<String, ?> properties) {
        record("event", name, properties);
    }

    public void logSimpleEvent(String name) {
        record("event", name, null);
    }

    public void trackEvent(String name, Map<String, ?> properties) {
        record("event", name, properties);
    }

    public void pushEvent(String name, Map<String, ?> properties) {
        record("event", name, properties);
    }

    public void trackScreen(String screenName) {
        record("screen", screenName, null);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        Log.i(TAG, "userId " + userId);
    }

    /** The location attached to events, or null while none has been set. */
    public Location getLocation() {
        return location;
    }

    /** Sets the location attached to the events that follow. */
    public void setLocation(Location location) {
        this.location = location;
        if (location != null) {
            Log.i(TAG, "location " + location.getLatitude() + "," + location.getLongitude());
        }
    }

    /** Pushes user profile properties. */
    public void pushProfile(Map<String, ?> profile) {
        record("profile", null, profile);
    }

    public void record(String kind, String name, Map<String, ?> properties) {
        StringBuilder line = new StringBuilder(kind);
        if (name != null) {
            line.append(' ').append(name);
        }
        if (properties != null) {
            line.append(' ').append(properties);
        }
        if (userId != null) {
            line.append(" user=").append(userId);
        }
        Log.i(TAG, line.toString());
    }
}
