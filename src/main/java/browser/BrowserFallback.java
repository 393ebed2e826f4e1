package browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a page in whatever browser is installed when no Custom Tabs browser is available.
 */
public class BrowserFallback implements CustomTabsLauncher.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, uri.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
