package com.torlania.java;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.network.ApiClient;
import com.torlania.java.repository.network.ApiRepository;

import analytics.AppAnalytics;
import analytics.AppComponents;
import audio.AudioDownloadManager;
import io.realm.Realm;
import utils.AppPreferences;

/**
 * The application: holds the one instance that the screens and helpers reach through
 * {@link #instance}, and starts Realm and the Facebook SDK. The manifest registers no startup
 * provider, so WorkManager initializes itself on first use from
 * {@link #getWorkManagerConfiguration()}.
 */
public class PhApplication extends Application implements Configuration.Provider {

    public static PhApplication instance;

    /**
     * Builds the Retrofit client for the backend on first use; set in onCreate.
     */
    public static ApiClient apiClient;

    /**
     * Gradient of the language being shown; screens colour their headers and window with it.
     */
    public BackgroundGradient backgroundGradient;

    /**
     * The ongoing subtopic whose row the subtopic list last bound.
     */
    public ModelSubtopic currentSubtopic;

    public AppAnalytics analytics;

    /**
     * The same tracker as {@link #analytics}; some screens name it so.
     */
    public AppAnalytics eventTracker;

    public AppComponents appComponents;

    public FirebaseCrashlytics crashlytics;

    public AudioDownloadManager audioDownloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The stored theme ("day" unless switched) applies from the start.
        AppCompatDelegate.setDefaultNightMode("night".equals(AppPreferences.getThemeMode())
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        Realm.init(this);
        FacebookSdk.sdkInitialize(this);
        apiClient = new ApiClient(this);
        analytics = new AppAnalytics();
        eventTracker = analytics;
        appComponents = new AppComponents(analytics);
        crashlytics = FirebaseCrashlytics.getInstance();
        audioDownloadManager = new AudioDownloadManager(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }

    /**
     * The backend's Retrofit interface. {@link #getApiService()} and {@link #getApiRepository()}
     * return the same object.
     */
    public ApiRepository getApi() {
        return apiClient.getApi();
    }

    public ApiRepository getApiService() {
        return getApi();
    }

    public ApiRepository getApiRepository() {
        return getApi();
    }
}
