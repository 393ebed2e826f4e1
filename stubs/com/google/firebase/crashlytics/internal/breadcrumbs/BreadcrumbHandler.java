/* Stand-in for Firebase Crashlytics' BreadcrumbHandler (com.google.firebase.crashlytics.internal.breadcrumbs):
   named by the merged dispatcher androidx.room.rxjava3.g_2 as a type only. */
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
