/*
 * Routes the user to onboarding or opens a language. When onboarding is done, setupScreen parses
 * the JSON cached under "homeData" into the view model's languageData map, gathers the languages
 * of every entry, and calls openLanguage for the matching id. When nothing is cached it calls
 * loadLanguageData instead, and HomeLanguageCallback takes over. openLanguage counts the stored
 * ModelCourse rows for the language. With none, it seeds the local store, posts a sync event,
 * queues a unique background download and shows a DownloadSheet. Otherwise it starts
 * CourseLearnActivity and finishes. Both paths store the language's background gradient on the
 * application instance.
 */
package com.torlania.java.modules.home;

import common.LayoutInflaterUtil;

import transactions.LanguageTransaction;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.torlania.java.modules.onboarding.UserTypeActivity;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import databinding.ActivityMainBinding;

import listeners.RetryClickListener;
import ui.listeners.SubscribeClickListener;

import com.google.gson.Gson;

import base.BaseActivity;

import utils.AppPreferences;
import utils.DialogUtils;

import app.ui.DownloadSheet;
import app.ui.HomeLanguageCallback;
import app.ui.LanguageViewModel;

import sync.SyncEventBus;

import repository.LanguageLocalStore;

/**
 * Entry screen. Until onboarding is done it leads into onboarding instead. It opens language id 2 from the cached home data, or fetches that language from
 * the API when the cache is empty.
 */
public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;
    /**
     * languageData is filled from the cached JSON. Because the view model comes from
     * ViewModelProvider, it can already hold data from an earlier instance of this activity.
     */
    public LanguageViewModel viewModel;

    @Override
    public void setupProButton() {
    }

    @Override
    public void setupScreen() {
        // A user who signed up or took the intro course goes on to the onboarding pages, any other
        // to the first-time/returning choice.
        if (!AppPreferences.isOnboardingDone()) {
            boolean started = AppPreferences.isSignUpCompleted() || AppPreferences.isVisitedIntroCourse();
            startActivity(new Intent(this, started ? OnBoardingActivity.class : UserTypeActivity.class));
            finish();
            return;
        }
        // Runs only on the onboarded path, before the layout is set.
        OnBoardingActivity.fetchExtraProData();
        // The check is true from API 26 onward, since N_MR1 is API 25.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setClickListener(this);
        binding.shimmerLayout.startShimmer();

        //get data from local
        viewModel = new ViewModelProvider(this)
                .get(LanguageViewModel.class);
        // A malformed cache throws inside Gson and is only printed. languageData keeps its
        // previous value, so the code falls through to the API fetch if that value is still empty.
        try {
            String homeData = AppPreferences.getPreferences().getString("homeData", "");
            if (!TextUtils.isEmpty(homeData)) {
                ModelLanguageResponse response = new Gson().fromJson(homeData, ModelLanguageResponse.class);
                if (response != null) {
                    viewModel.languageData = response.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (viewModel.languageData != null && viewModel.languageData.size() > 0) {
            // The HashSet removes a language that is listed under several entries, using
            // ModelLanguage's equals and hashCode. Iteration order over the set is not defined.
            Set<ModelLanguage> uniqueLanguages = new HashSet<>();
            Iterator<Map.Entry<String, ModelLanguageData>> iterator = viewModel.languageData.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ModelLanguageData> entry = iterator.next();
                ModelLanguageData chapter =
                        entry.getValue();

                uniqueLanguages.addAll(chapter.getCourses());
            }
            ArrayList<ModelLanguage> languages = new ArrayList<>(uniqueLanguages);
            // Each language with id 2 goes to openLanguage. If none matches, neither a screen nor
            // a fetch is started from here.
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).getLanguageId() == 2) {
                    openLanguage(languages.get(i));
                }
            }

        } else {
            loadLanguageData();
        }

        // The listener is attached after both branches, so btnAction works whether the data came
        // from the cache or is still being fetched.
        binding.btnAction.setOnClickListener(new SubscribeClickListener(MainActivity.this,
                4));
    }

    /**
     * When online, it requests language 2 and hands the response to HomeLanguageCallback. When
     * offline, it shows a no-internet snackbar whose retry action goes to a RetryClickListener
     * bound to this activity.
     */
    public final void loadLanguageData() {
        if (DialogUtils.isInternetAvailable(MainActivity.this)) {
            PhApplication.instance.getApi().fetchLanguageById(2)
                    .enqueue(new HomeLanguageCallback(MainActivity.this));
        } else {
            DialogUtils.showSnackBar(binding.layoutRoot,
                    getString(R.string.err_no_internet), true,
                    null, new RetryClickListener(MainActivity.this, 6),
                    null, false);
        }
    }

    public final void openLanguage(ModelLanguage language) {
        PhApplication.instance.backgroundGradient = language.getBackgroundGradient();
        Realm.getDefaultInstance();
        // This configuration allows writes on the UI thread. The instance built from it is used
        // only to count courses and is closed right after the count.
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        configBuilder.allowWritesOnUiThread(true);
        RealmConfiguration realmConfig = configBuilder.build();
        int languageId = language.getLanguageId();
        Realm realm = Realm.getInstance(realmConfig);

        RealmQuery query = LayoutInflaterUtil.createQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        realm.checkIfValid();
        query.sort("sequence", io.realm.Sort.ASCENDING);
        // The sort does not change the count. A result of 0 means no ModelCourse rows are stored
        // yet for this languageId.
        long courseCount = query.count();
        realm.close();
        if (courseCount == 0L) {
            Realm.getDefaultInstance();
            LanguageLocalStore localStore = new LanguageLocalStore();
            ArrayList<Integer> languageIds = new ArrayList<>();
            List<ModelReference> coursesRef = new ArrayList<>();

            // The transaction runs before getLanguage, so the read sees what LanguageTransaction
            // wrote to the local store.
            localStore.getRealm().executeTransaction(
                    new LanguageTransaction(localStore, languageId, 2));

            ModelLanguage modelLanguage =
                    localStore.getLanguage(languageId);
            if (modelLanguage != null) {
                // A reference entry is added when the language has a non-empty reference or is a
                // program, and its id is added when it is a course. For example, a course with an
                // empty reference that is not a program gives languageIds=[id] and an empty
                // coursesRef.
                if (!TextUtils.isEmpty(modelLanguage.getReference()) || modelLanguage.isProgram()) {
                    coursesRef.add(new ModelReference(modelLanguage.getReference(),
                            modelLanguage.isProgram(), modelLanguage.getLanguageId(),
                            modelLanguage.getName()));
                }
                if (modelLanguage.isCourse()) {
                    languageIds.add(modelLanguage.getLanguageId());
                }
            }

            SyncEventBus.getInstance()
                    .post(10,
                            languageIds, null);
            OneTimeWorkRequest request;
            Data.Builder dataBuilder = new Data.Builder();
            Map<String, Object> inputData = new HashMap<>();
            // Keys are written only for non-empty lists, so the worker input can contain
            // "language", "courses.ref", both or neither.
            if (languageIds.size() > 0) {
                inputData.put("language", languageIds.toArray(new Integer[0]));
            }
            if (coursesRef.size() > 0) {
                inputData.put("courses.ref", new Gson().toJson(coursesRef));
            }
            dataBuilder.putAll(inputData);
            Constraints.Builder constraintBuilder = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintBuilder.build();
            // The worker starts no sooner than 300 ms after enqueueing, and only when a network
            // connection is available.
            request = new OneTimeWorkRequest.Builder(LanguageDataDownloadWorker.class)
                    .setInitialDelay(300, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag("syncLanguageDownload")
                    .setInputData(dataBuilder.build())
                    .build();
            WorkManager workManager = WorkManager.getInstance(MainActivity.this);
            // With REPLACE, a pending or running "syncLanguageDownload" request is cancelled in
            // favour of this one, so repeated opens leave a single download.
            workManager.enqueueUniqueWork("syncLanguageDownload",
                    ExistingWorkPolicy.REPLACE, request);


            String languageName = language.getName();
            // The sheet is not shown on an activity that is already finishing or destroyed,
            // because committing a dialog fragment to it would not be valid.
            if (!isFinishing() && !isDestroyed()) {
                DownloadSheet downloadSheet = DownloadSheet.newInstance(languageId, languageName, true, "Learn");
                downloadSheet.show(getSupportFragmentManager(), "dialog");
            }

        } else {
            PhApplication.instance.backgroundGradient = language.getBackgroundGradient();
            // The course screen opens with the "Learn" source, and finish() removes this entry
            // screen from the back stack.
            startActivity(CourseLearnActivity.createIntent(MainActivity.this,
                    language.getLanguageId(), language.getName(), "Learn"));
            finish();
        }
    }
}
