package analytics;

import android.location.Location;

/**
 * Groups the app-wide services the course screen reaches through PhApplication.appComponents:
 * the analytics tracker and the location it attaches to events.
 */
public class AppComponents {

    public final AppAnalytics analytics;

    public AppComponents(AppAnalytics analytics) {
        this.analytics = analytics;
    }

    /** The location last saved, or null. */
    public Location getLocation() {
        return analytics.getLocation();
    }

    public void saveLocation(Location location) {
        analytics.setLocation(location);
    }
}
