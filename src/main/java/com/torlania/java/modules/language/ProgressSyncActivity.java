package com.torlania.java.modules.language;

import ab.java.programming.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguageData;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.sync.CoursePriceCallback;
import app.sync.LanguageSyncer;
import app.sync.LoginSyncCallback;
import app.sync.SyncTimerTask;

import base.BaseActivity;

import callbacks.LogoutCallback;

import databinding.ActivityProgressSyncBinding;

import repository.LanguageLocalStore;

import sync.SyncEventBus;

import ui.listeners.NavigationClickListener;

import utils.DialogUtils;

/**
 * Brings a signed-in user's progress onto this device, then opens the home screen:
 * <ol>
 * <li>the backend's pro status (CoursePriceCallback) and the user's progress per language
 * (loginSync, LoginSyncCallback: {@link #languages}, 10%);</li>
 * <li>the catalogue of language 2 (LanguageSyncCallback), saved through {@link #languageSaver}
 * (20%), which then queues LanguageDataDownloadWorker for the user's languages;</li>
 * <li>the worker fetches the courses and restores the progress; its "download" broadcasts move
 * the bar on (to 100%) and end the sync, or show the error state with a retry button.</li>
 * </ol>
 * While it runs, {@link #loadingTexts} take turns in the loading text (SyncTimerTask).
 */
public class ProgressSyncActivity extends BaseActivity {

    /** Delay before a failed step is tried again. */
    public static final long RETRY_DELAY_MS = 5000L;

    /** Interval between two loading texts. */
    public static final long TEXT_INTERVAL_MS = 2500L;

    public ActivityProgressSyncBinding binding;

    /** The user's progress per language as the backend has it. */
    public List<LanguageItem> languages = new ArrayList<>();

    public LanguageSaver languageSaver;

    /** Index of the loading text shown. */
    public int lastIndex;

    public String[] loadingTexts;

    public Timer timer;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean finished;

    /** The download worker's progress, completion and failure. */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("download_error", false)) {
                showErrorState();
            } else if (intent.getBooleanExtra("download_complete", false)) {
                onSyncFinished();
            } else if (intent.hasExtra("download_progress")) {
                updateProgress(20 + intent.getIntExtra("download_progress", 0) * 80 / 100);
            }
        }
    };

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress_sync);
    }

    @Override
    public void initViews() {
        languageSaver = new LanguageSaver();
        loadingTexts = new String[]{
                "Syncing your progress…",
                "Fetching your courses…",
                "Restoring where you left off…"
        };
        lastIndex = 0;
        binding.loadingText.setText(loadingTexts[lastIndex]);
        binding.progressBar.setProgress(0);
        binding.buttonRetry.setOnClickListener(new NavigationClickListener(this, 11));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(downloadReceiver, new IntentFilter(LanguageDataDownloadWorker.ACTION_DOWNLOAD));
    }

    @Override
    public void initData() {
        checkNetworkAndSync();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        stopTimer();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }

    /** Starts the sync when online; offline it shows the error state with its retry button. */
    public void checkNetworkAndSync() {
        if (finished || isFinishing()) {
            return;
        }
        if (DialogUtils.isNetworkAvailable(this)) {
            showLoadingState();
            syncProgress();
        } else {
            showErrorState();
            DialogUtils.showMessage(this, getString(R.string.err_no_internet), false, null);
        }
    }

    /**
     * Asks the backend for the user's pro status and progress. Without a signed-in user there is
     * nothing to bring over.
     */
    public void syncProgress() {
        LoginData user = SyncEventBus.getInstance().getUser();
        if (user == null) {
            onSyncFinished();
            return;
        }
        binding.progressBar.setProgress(0);
        PhApplication.instance.getApi().fetchCoursePrice(user.getUserid()).enqueue(new CoursePriceCallback(this));
        PhApplication.instance.getApi().loginSync(user.getUserid()).enqueue(new LoginSyncCallback(this));
    }

    /** Moves the bar on; it never goes back. */
    public void updateProgress(int progress) {
        if (progress > binding.progressBar.getProgress()) {
            binding.progressBar.setProgress(Math.min(progress, 100));
        }
    }

    /** The loading block with its rotating text. */
    public void showLoadingState() {
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.VISIBLE);
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new SyncTimerTask(this), TEXT_INTERVAL_MS, TEXT_INTERVAL_MS);
        }
    }

    /** The error block with its retry button (NavigationClickListener 11). */
    public void showErrorState() {
        stopTimer();
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
    }

    /** Everything is on the device: the home screen takes over. */
    public void onSyncFinished() {
        if (finished) {
            return;
        }
        finished = true;
        stopTimer();
        binding.progressBar.setProgress(100);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Tries the whole sync again after {@link #RETRY_DELAY_MS}. */
    public static void scheduleRetry(ProgressSyncActivity activity) {
        if (activity.finished || activity.isFinishing()) {
            return;
        }
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.postDelayed(activity::checkNetworkAndSync, RETRY_DELAY_MS);
    }

    /**
     * Keeps the fetched catalogue in the local language store, keeping the user's flags on
     * languages already stored ({@link LanguageSyncer}); {@link #repository} is that store.
     */
    public static class LanguageSaver {

        public final LanguageLocalStore repository;
        public final LanguageSyncer syncer;

        public LanguageSaver() {
            repository = new LanguageLocalStore();
            syncer = new LanguageSyncer(repository);
        }

        /** Saves the languages of every category; an empty catalogue is reported as an error. */
        public void saveLanguages(Map<String, ModelLanguageData> languagesByCategory, LogoutCallback callback) {
            boolean any = false;
            if (languagesByCategory != null) {
                for (ModelLanguageData data : languagesByCategory.values()) {
                    if (data != null && data.getCourses() != null && !data.getCourses().isEmpty()) {
                        any = true;
                        break;
                    }
                }
            }
            if (!any) {
                callback.onError(new IllegalStateException("The catalogue has no languages"));
                return;
            }
            syncer.syncLanguages(languagesByCategory, callback);
        }
    }
}
