/* Stand-in for the Facebook SDK's Profile (com.facebook): the logged-in user's profile, and the current
   one. Setting the current profile tells the running ProfileTrackers. */
package com.facebook;

import androidx.annotation.Nullable;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(@Nullable String id, @Nullable String name) {
        this.id = id;
        this.name = name;
    }

    public static void setCurrentProfile(@Nullable Profile profile) {
        Profile oldProfile;
        synchronized (Profile.class) {
            oldProfile = currentProfile;
            currentProfile = profile;
        }
        ProfileTracker.profileChanged(oldProfile, profile);
    }
}
