/*
 * Runs on a background thread under WorkManager: it reads the language and course key from its
 * input, opens a Realm and walks that language's stored courses, then each course's subtopics. For
 * every subtopic whose target folder is not yet filled, it hands each content item's audio and
 * each highlight's audio to the application's download manager, all into the same folder. The
 * worker returns success whenever the walk ends without an exception, however many subtopics were
 * skipped or handed over.
 */
package com.torlania.java.modules.course;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.List;

import repository.QuizLocalStore;

/**
 * Queues the audio of a language's lessons (unique work "downloadAudio"). Input: "languageId" and
 * "courseUriKey" (a course's uri key, or "all" for every stored course of the language). Each
 * subtopic's audio (its content items' and their highlights') goes to the folder
 * "languageId/subtopic uri key" under the app's external files dir, through the application's
 * AudioDownloadManager; a subtopic whose folder already holds files is skipped.
 */
public class AudioDownloadWorker extends Worker {

    public AudioDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        int languageId = input.getInt("languageId", 0);
        String courseUriKey = input.getString("courseUriKey");
        // A missing key counts as "all", so the equals call below only runs on a non-null key.
        boolean all = courseUriKey == null || "all".equals(courseUriKey);

        // getExternalFilesDir can return null when shared storage is unavailable. The skip check
        // then never applies and every subtopic is handed over again.
        File root = getApplicationContext().getExternalFilesDir(null);
        // Try-with-resources closes the Realm after the walk. The query results and lazy lists are
        // read only inside this block.
        try (Realm realm = new QuizLocalStore().getRealm()) {
            List<ModelCourse> courses = realm.where(ModelCourse.class).equalTo("languageId", languageId).findAll();
            for (ModelCourse course : courses) {
                if (!all && !courseUriKey.equals(course.getUriKey())) {
                    continue;
                }
                RealmList<ModelSubtopic> subtopics = course.getModelSubtopics();
                if (subtopics == null) {
                    continue;
                }
                for (ModelSubtopic subtopic : subtopics) {
                    // A path relative to the external files dir: language 3 and subtopic key
                    // "intro" give "3/intro".
                    String folder = languageId + File.separator + subtopic.getUriKey();
                    if (root != null && hasFiles(new File(root, folder))) {
                        continue;
                    }
                    queueAudio(folder, subtopic);
                }
            }
        }
        return Result.success();
    }

    /**
     * File.list returns null for a missing path or a non-directory, so such a folder is not
     * skipped, and neither is an empty one.
     */
    private static boolean hasFiles(File folder) {
        String[] names = folder.list();
        return names != null && names.length > 0;
    }

    private static void queueAudio(String folder, ModelSubtopic subtopic) {
        RealmList<ModelScreensContent> screens = subtopic.getModelScreensContent();
        if (screens == null) {
            return;
        }
        for (ModelScreensContent screen : screens) {
            if (screen == null || screen.getInfoContentData() == null) {
                continue;
            }
            for (InfoContentData content : screen.getInfoContentData()) {
                PhApplication.instance.audioDownloadManager.downloadAudio(folder, content.getAudio());
                RealmList<ListHighlightData> highlights = content.getListHighlightData();
                if (highlights != null) {
                    for (ListHighlightData highlight : highlights) {
                        PhApplication.instance.audioDownloadManager.downloadAudio(folder, highlight.getAudio());
                    }
                }
            }
        }
    }
}
