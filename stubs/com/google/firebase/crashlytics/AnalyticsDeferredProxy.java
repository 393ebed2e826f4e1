/* Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (com.google.firebase.crashlytics): only the
   member the merged dispatcher androidx.room.rxjava3.g_2 calls, under its obfuscated name. No app path
   reaches it. */
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class AnalyticsDeferredProxy {

    /** The breadcrumb handler, once one is registered. */
    public volatile BreadcrumbHandler breadcrumbHandler;

    /** Keeps the handler on the proxy. */
    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        proxy.breadcrumbHandler = handler;
    }
}
