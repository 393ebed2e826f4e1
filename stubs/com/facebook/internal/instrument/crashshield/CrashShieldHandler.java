/* Stand-in for the Facebook SDK's CrashShieldHandler (com.facebook.internal.instrument.crashshield): keeps
   SDK code that has thrown once from running again, instead of crashing the app. */
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {

    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    /** True once code of this object has thrown. */
    public static boolean isObjectCrashing(@Nullable Object o) {
        return o != null && crashingObjects.contains(o);
    }

    /** Marks the object as crashing and logs the throwable. */
    public static void handleThrowable(@Nullable Throwable e, @Nullable Object o) {
        if (o != null) {
            crashingObjects.add(o);
        }
        Log.w("CrashShieldHandler", "Facebook SDK code failed and is switched off", e);
    }
}
