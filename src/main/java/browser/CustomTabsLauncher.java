package browser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Opens pages in a Custom Tab when a browser that supports Custom Tabs is installed, and hands
 * them to a fallback otherwise.
 */
public final class CustomTabsLauncher {

    /** What to do with a page when no Custom Tabs browser is installed. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    private CustomTabsLauncher() {
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        String packageName = findCustomTabsPackage(activity);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /** Same as {@link #openCustomTab}. */
    public static void launch(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                              CustomTabFallback fallback) {
        openCustomTab(activity, customTabsIntent, uri, fallback);
    }

    /**
     * The package of an installed browser that offers the Custom Tabs service, preferring the
     * default browser; null when there is none.
     */
    public static String findCustomTabsPackage(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = pm.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(viewIntent, 0);
        String found = null;
        for (ResolveInfo info : browsers) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                if (info.activityInfo.packageName.equals(defaultPackage)) {
                    return defaultPackage;
                }
                if (found == null) {
                    found = info.activityInfo.packageName;
                }
            }
        }
        return found;
    }
}
