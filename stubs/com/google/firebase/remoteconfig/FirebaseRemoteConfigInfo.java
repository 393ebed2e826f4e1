/* Stand-in for Firebase's FirebaseRemoteConfigInfo (com.google.firebase.remoteconfig): the state of the
   Remote Config instance, here only the status of its last fetch. */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {

    /**
     * One of FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS (-1), LAST_FETCH_STATUS_NO_FETCH_YET (0),
     * LAST_FETCH_STATUS_FAILURE (1), LAST_FETCH_STATUS_THROTTLED (2).
     */
    int getLastFetchStatus();
}
