/* Stand-in for the Facebook SDK's ProfileTracker (com.facebook): told when the current Profile changes,
   from construction until stopTracking(). onCurrentProfileChanged does nothing unless overridden (the
   app's subclass overrides nothing). */
package com.facebook;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProfileTracker {

    private static final CopyOnWriteArrayList<ProfileTracker> TRACKERS = new CopyOnWriteArrayList<>();

    public ProfileTracker() {
        startTracking();
    }

    /** Called after the current profile changed. */
    protected void onCurrentProfileChanged(@Nullable Profile oldProfile, @Nullable Profile currentProfile) {
    }

    public void startTracking() {
        TRACKERS.addIfAbsent(this);
    }

    public void stopTracking() {
        TRACKERS.remove(this);
    }

    static void profileChanged(@Nullable Profile oldProfile, @Nullable Profile currentProfile) {
        for (ProfileTracker tracker : TRACKERS) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
