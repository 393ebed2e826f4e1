package audio;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Queues lesson audio files with the system DownloadManager into the app's external files dir.
 * The ids of queued downloads stay in {@link #downloadIds} until the download-complete broadcast
 * removes them; {@link #isDownloading} is true while any is queued.
 */
public class AudioDownloadManager {

    public static final String TAG = "AudioDownloadManager";

    public final Context context;
    public final Set<Long> downloadIds = Collections.synchronizedSet(new HashSet<>());
    public boolean isDownloading = false;

    public AudioDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Queues url into dir (relative to the external files dir) under the url's last path segment.
     * Empty urls and a missing DownloadManager queue nothing.
     */
    public void downloadAudio(String dir, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            Log.w(TAG, "no DownloadManager, skipped " + url);
            return;
        }
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setDestinationInExternalFilesDir(context, null, dir + File.separator + fileName);
        long id = manager.enqueue(request);
        downloadIds.add(id);
        isDownloading = true;
    }
}
