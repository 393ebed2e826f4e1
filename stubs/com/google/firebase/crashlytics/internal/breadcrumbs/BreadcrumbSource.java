/* Stand-in for Firebase Crashlytics' BreadcrumbSource (com.google.firebase.crashlytics.internal.breadcrumbs):
   a source of breadcrumbs, as the merged dispatcher androidx.room.rxjava3.g_2 implements it. */
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {

    void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler);
}
