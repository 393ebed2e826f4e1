/* Stand-in for the Facebook SDK's InternalAppEventsLogger (com.facebook.appevents): logs the SDK's own
   app events. Facebook can't be reached here, so the events go to android.util.Log. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

public class InternalAppEventsLogger {

    private final String applicationId;

    public InternalAppEventsLogger(@Nullable Context context, @Nullable String applicationId) {
        this.applicationId = applicationId;
    }

    /** Logs an event the SDK raises itself. */
    public void logEventImplicitly(@Nullable String eventName, @Nullable Bundle parameters) {
        Log.d("InternalAppEventsLogger", "app " + applicationId + " event " + eventName + " " + parameters);
    }
}
