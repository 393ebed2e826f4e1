/* Stand-in for the Facebook SDK's LoginLogger (com.facebook.login): logs the steps of a login as app
   events (through InternalAppEventsLogger, so to android.util.Log here). */
package com.facebook.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.appevents.InternalAppEventsLogger;

import java.util.Map;

public class LoginLogger {

    /** The logger the events go to. */
    public final InternalAppEventsLogger logger;
    /** The version of the installed Facebook app, or null when it is not installed. */
    public String facebookVersion;

    public LoginLogger(@NonNull Context context, @Nullable String applicationId) {
        logger = new InternalAppEventsLogger(context, applicationId);
        try {
            PackageInfo facebookApp = context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            facebookVersion = facebookApp.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            facebookVersion = null;
        }
    }

    /** The parameters every login event carries: the login's id and the time. */
    @NonNull
    public static Bundle newAuthorizationLoggingBundle(@Nullable String authLoggerId) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_logger_id", authLoggerId);
        bundle.putLong("timestamp_ms", System.currentTimeMillis());
        return bundle;
    }

    /** Logs the end of a login. */
    public void logCompleteLogin(@Nullable String authLoggerId, @Nullable Map<String, String> loggingExtras,
            @NonNull LoginClient.Result.Code result, @Nullable Exception exception) {
        Bundle bundle = newAuthorizationLoggingBundle(authLoggerId);
        bundle.putString("result", result.getLoggingValue());
        if (exception != null && exception.getMessage() != null) {
            bundle.putString("error_message", exception.getMessage());
        }
        if (loggingExtras != null) {
            for (Map.Entry<String, String> extra : loggingExtras.entrySet()) {
                bundle.putString(extra.getKey(), extra.getValue());
            }
        }
        logger.logEventImplicitly("fb_mobile_login_complete", bundle);
    }
}
