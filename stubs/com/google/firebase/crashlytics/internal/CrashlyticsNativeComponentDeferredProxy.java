/* Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy
   (com.google.firebase.crashlytics.internal): only the member the merged dispatcher
   androidx.room.rxjava3.c_2 calls, under its obfuscated name. No app path reaches it. */
package com.google.firebase.crashlytics.internal;

import oa.b;

public final class CrashlyticsNativeComponentDeferredProxy {

    /** The native component's provider, once it is there. */
    public volatile b provider;

    /** Keeps the provider on the proxy. */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, b provider) {
        proxy.provider = provider;
    }
}
