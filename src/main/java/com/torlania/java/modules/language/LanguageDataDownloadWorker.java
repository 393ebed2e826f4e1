package com.torlania.java.modules.language;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.sync.CourseSyncManager;
import app.sync.DescriptionSaveCallback;
import app.sync.ProgramSyncCallback;
import app.sync.PursuingCallback;
import app.sync.ZipDownloadCallback;

import callbacks.LogoutCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.repository.network.ApiRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads a language's content and stores it, in parts that run at the same time:
 * <ul>
 * <li>the courses and quiz of the ids under "language" (int[]), through
 * {@link CourseSyncManager#fetchCourses}, followed by {@link PursuingCallback}; their descriptions
 * are saved alongside;</li>
 * <li>for each reference under "courses.ref" (JSON list of ModelReference): the programs of a
 * program language, and the reference zip when it has a path (written to disk and unpacked).</li>
 * </ul>
 * "language_sync_data" (JSON LanguageItem or list of them, optional) is the signed-in user's
 * progress in the languages, restored once the courses are stored.
 * <p>
 * Progress goes out as local broadcasts with action "download" (what DownloadSheet listens to):
 * "download_progress" (percent), then "download_complete" = true when every part is done, or
 * "download_error" = true when one failed. The work waits for the parts (at most
 * {@link #TIMEOUT_MINUTES} minutes) and succeeds when all are done; it fails on an error, and
 * asks to run again when the user's progress could not be restored.
 */
public class LanguageDataDownloadWorker extends Worker {

    public static final String ACTION_DOWNLOAD = "download";
    public static final long TIMEOUT_MINUTES = 5;

    /** The signed-in user's progress in the languages; empty without any. */
    public final List<LanguageItem> languageItems = new ArrayList<>();
    public CourseSyncManager courseSyncManager;

    private final AtomicInteger pendingParts = new AtomicInteger();
    private final AtomicBoolean finished = new AtomicBoolean();
    private final CountDownLatch done = new CountDownLatch(1);
    private int totalParts;
    private volatile boolean failed;
    private volatile boolean retry;
    private int lastProgress;

    public LanguageDataDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        Gson gson = new Gson();

        List<Integer> courseIds = new ArrayList<>();
        int[] ids = input.getIntArray("language");
        if (ids != null) {
            for (int id : ids) {
                courseIds.add(id);
            }
        }
        List<ModelReference> references = new ArrayList<>();
        String referencesJson = input.getString("courses.ref");
        if (!TextUtils.isEmpty(referencesJson)) {
            List<ModelReference> parsed = gson.fromJson(referencesJson, new TypeToken<List<ModelReference>>() {
            }.getType());
            if (parsed != null) {
                references.addAll(parsed);
            }
        }
        String syncJson = input.getString("language_sync_data");
        // One language's item (a language picked on the course screen) or a list (sync after login).
        JsonElement sync = TextUtils.isEmpty(syncJson) ? JsonNull.INSTANCE : new JsonParser().parse(syncJson);
        if (sync.isJsonArray()) {
            languageItems.addAll(gson.fromJson(sync, new TypeToken<List<LanguageItem>>() {
            }.getType()));
        } else if (sync.isJsonObject()) {
            languageItems.add(gson.fromJson(sync, LanguageItem.class));
        }

        int parts = courseIds.isEmpty() ? 0 : 1;
        for (ModelReference reference : references) {
            if (reference.isProgram()) {
                parts++;
            }
            if (!TextUtils.isEmpty(reference.getZipPath())) {
                parts++;
            }
        }
        totalParts = parts;
        pendingParts.set(parts);
        if (parts == 0) {
            finish();
            return Result.success();
        }

        courseSyncManager = new CourseSyncManager();
        ApiRepository api = PhApplication.instance.getApi();
        updateProgress(10);

        if (!courseIds.isEmpty()) {
            courseSyncManager.fetchCourses(courseIds, new PursuingCallback(this));
            for (Integer id : courseIds) {
                api.getDescriptionAndIndex(id).enqueue(new DescriptionSaveCallback(courseSyncManager));
            }
        }
        LogoutCallback partCallback = new LogoutCallback() {
            @Override
            public void onSuccess() {
                partDone();
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                handleError(LanguageDataDownloadWorker.this);
            }
        };
        for (ModelReference reference : references) {
            if (reference.isProgram()) {
                List<Integer> languages = new ArrayList<>(Collections.singletonList(reference.getLanguageId()));
                api.fetchPrograms(reference.getLanguageId())
                        .enqueue(new ProgramSyncCallback(courseSyncManager, languages, partCallback));
            }
            if (!TextUtils.isEmpty(reference.getZipPath())) {
                api.downloadZip(reference.getZipPath())
                        .enqueue(new ZipDownloadCallback(courseSyncManager, reference, partCallback));
            }
        }

        try {
            if (!done.await(TIMEOUT_MINUTES, TimeUnit.MINUTES)) {
                handleError(this);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            handleError(this);
        }
        if (retry) {
            return Result.retry();
        }
        return failed ? Result.failure() : Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        done.countDown();
    }

    /**
     * The courses and quiz are stored. Without user progress to restore, the course part is done
     * here; otherwise {@link PursuingCallback} restores it and then calls {@link #onSyncFinished()}.
     */
    public void onDataSaved() {
        if (languageItems.isEmpty()) {
            partDone();
        }
    }

    /** The user's progress in the languages has been restored: the course part is done. */
    public void onSyncFinished() {
        partDone();
    }

    /** Sends the download percent to the listeners; a percent below one already sent is dropped. */
    public void updateProgress(int progress) {
        synchronized (this) {
            if (progress < lastProgress) {
                return;
            }
            lastProgress = progress;
        }
        Intent intent = new Intent(ACTION_DOWNLOAD);
        intent.putExtra("download_progress", progress);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Storing the data of a synced language failed: the work is to run again later, so the user's
     * progress still gets restored.
     */
    public static void handleItemError(LanguageDataDownloadWorker worker) {
        worker.retry = true;
    }

    /** The input of the last download that failed, for {@link #retry(Context)}. */
    public static Data failedInput;

    /** A part failed: listeners hear "download_error" and the work ends. */
    public static void handleError(LanguageDataDownloadWorker worker) {
        if (!worker.finished.compareAndSet(false, true)) {
            return;
        }
        worker.failed = true;
        failedInput = worker.getInputData();
        Intent intent = new Intent(ACTION_DOWNLOAD);
        intent.putExtra("download_error", true);
        LocalBroadcastManager.getInstance(worker.getApplicationContext()).sendBroadcast(intent);
        worker.done.countDown();
    }

    /** Runs the last failed download again, as the unique work "syncLanguageDownload". */
    public static void retry(Context context) {
        if (failedInput == null) {
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LanguageDataDownloadWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("syncLanguageDownload")
                .setInputData(failedInput)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("syncLanguageDownload",
                ExistingWorkPolicy.REPLACE, request);
    }

    private void partDone() {
        int left = pendingParts.decrementAndGet();
        if (left > 0) {
            updateProgress(10 + 80 * (totalParts - left) / totalParts);
        } else if (left == 0) {
            finish();
        }
    }

    private void finish() {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        updateProgress(100);
        Intent intent = new Intent(ACTION_DOWNLOAD);
        intent.putExtra("download_complete", true);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        done.countDown();
    }
}
