/*
 * Queues the audio for an intro-course subtopic as background work. It reads a language id and a
 * JSON subtopic from the input data. It downloads only when the subtopic type maps to 1 and the
 * subtopic's folder under the app's external files dir is missing or empty. In that case it passes
 * each screen's info-content audio, and each highlight's audio, to the shared download manager. A
 * download-complete receiver is registered before anything is queued. It removes each finished id
 * from the manager's id set and clears the manager's downloading flag once the set is empty.
 */
package com.torlania.java.modules.onboarding;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.media.d_2;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.RealmList;

import java.io.File;

import com.google.gson.Gson;

public class AudioDownloadForIntroCourseWorker extends Worker {
    public final Context context;

    /**
     * Broadcasts with no download id fall back to -1 and are ignored. The shared flag is cleared
     * only when the last outstanding id leaves the set.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId != -1) {
                    PhApplication.instance.audioDownloadManager.downloadIds.remove(downloadId);
                    boolean isFinished = PhApplication.instance.audioDownloadManager.downloadIds.size() == 0;
                    if (isFinished) {
                        PhApplication.instance.audioDownloadManager.isDownloading = false;
                    }
                }
            }
        }
    };

    public AudioDownloadForIntroCourseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        // A missing languageId key yields 0, which then becomes the first path segment.
        int languageId = data.getInt("languageId", 0);
        String model = data.getString("model_subtopic");
        ModelSubtopic subtopic = new Gson().fromJson(model, ModelSubtopic.class);
        // The receiver is registered before any download is queued, so a download that finishes
        // quickly still has its id removed from the set.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // With no subtopic, nothing is queued, but the unregister check at the end still runs.
        if (subtopic != null) {
            // This relative path is used both for the existence check and as the target passed to
            // downloadAudio. For example, language 5 and uri key "intro" give "5/intro".
            String lanModuleDir = languageId + File.separator + subtopic.getUriKey();
            boolean needToDownload = false;
            int type = d_2.subtopicType(subtopic.getType());

            // Audio is fetched only when the local folder is missing or empty
            if (type == 1) {
                try {
                    File file = new File(context.getExternalFilesDir(null) + File.separator + lanModuleDir);
                    if (file.exists()) {
                        File[] inner = file.listFiles();
                        // listFiles returns null when the path is not a readable directory, and
                        // that counts the same as an empty folder.
                        if (inner == null || inner.length == 0) {
                            needToDownload = true;
                        }
                    } else {
                        needToDownload = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (needToDownload && subtopic.getModelScreensContent() != null
                    && subtopic.getModelScreensContent().size() > 0) {
                for (int j = 0; j < subtopic.getModelScreensContent().size(); j++) {
                    ModelScreensContent modelScreensContent = subtopic.getModelScreensContent().get(j);
                    if (modelScreensContent != null && modelScreensContent.getInfoContentData() != null && modelScreensContent.getInfoContentData().size() > 0) {
                        for (InfoContentData content : modelScreensContent.getInfoContentData()) {
                            // Each info content's own audio is queued first, then the audio of
                            // each of its highlights, all into the same folder.
                            PhApplication.instance.audioDownloadManager.downloadAudio(lanModuleDir, content.getAudio());
                            RealmList<ListHighlightData> listHighlightData = content.
                                    getListHighlightData();
                            if (listHighlightData != null && listHighlightData.size() > 0) {
                                for (ListHighlightData highlight : listHighlightData) {
                                    PhApplication.instance.audioDownloadManager.downloadAudio(lanModuleDir, highlight.getAudio());
                                }
                            }
                        }
                    }
                }
            }
        }
        // While downloads are still pending, the receiver stays registered so later completions
        // keep updating the id set. The work reports success either way.
        if (!PhApplication.instance.audioDownloadManager.isDownloading) {
            context.unregisterReceiver(downloadReceiver);
        }
        return Result.success();
    }

}
