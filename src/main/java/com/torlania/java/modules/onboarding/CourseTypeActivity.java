/*
 * Lets the user pick one of three course paths from a TopCourse passed as JSON in the launching
 * intent. A click looks up the path's language in the local store. If the user is already learning
 * it, the course screen opens. Otherwise, with a network, the course is enrolled and a description
 * sheet is shown; without one, an alert offers an enroll listener. Enrolling logs analytics,
 * attaches a Realm change listener, posts a sync event and enqueues a unique network-bound work
 * request that downloads the language data. Without a TopCourse, any click marks onboarding done
 * and goes to the main screen.
 */
package com.torlania.java.modules.onboarding;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import base.BaseActivity;

import transactions.LanguageTransaction;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;

import databinding.ActivityCourseTypeBinding;

import app.sheet.BaseBottomSheet;

import intro.CourseItem;
import intro.EnrollClickListener;
import intro.TopCourse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import repository.LanguageLocalStore;

import sync.SyncEventBus;

import app.ui.DownloadSheet;
import app.ui.LanguageViewModel;

import utils.AppPreferences;
import utils.DialogUtils;

public class CourseTypeActivity extends BaseActivity {

    public ActivityCourseTypeBinding binding;
    public TopCourse topCourse;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_type);
        binding.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("model_top_course")) {
            // If the extra is absent, topCourse stays null, and every click then takes the
            // skip-to-home branch.
            topCourse = new Gson().fromJson(bundle.getString("model_top_course"), TopCourse.class);
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (topCourse != null) {
            // These defaults apply when the clicked view is none of the three layouts: language 6,
            // an empty item list and path type 1.
            int languageId = 6;
            String name = "Python";
            int pathType = 1;
            List<CourseItem> items = new ArrayList<>();
            if (view == binding.layoutInTrend) {
                languageId = topCourse.getFirst().getId();
                name = topCourse.getFirst().getName();
                items = topCourse.getFirst().getItems();
                pathType = 1;
            } else if (view == binding.layoutAppDev) {
                languageId = topCourse.getSecond().getId();
                name = topCourse.getSecond().getName();
                items = topCourse.getSecond().getItems();
                pathType = 2;
            } else if (view == binding.layoutWebTech) {
                languageId = topCourse.getThird().getId();
                name = topCourse.getThird().getName();
                items = topCourse.getThird().getItems();
                pathType = 3;
            }

            LanguageViewModel viewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
            // A language missing from the store gets no navigation and no enrollment, but the item
            // ids below are still removed.
            ModelLanguage modelLanguage = viewModel.localStore.getLanguage(languageId);
            if (modelLanguage != null) {
                PhApplication.instance.backgroundGradient = modelLanguage.getBackgroundGradient();
                if (modelLanguage.isLearning()) {
                    startActivity(CourseLearnActivity.createIntent(this,
                            modelLanguage.getLanguageId(), modelLanguage.getName(), "IntroCourse"));
                } else if (DialogUtils.isNetworkAvailable(this)) {
                    enrollCourse(languageId, name, pathType);
                    showDescriptionDialog(languageId, name);
                } else {
                    DialogUtils.showAlert(this, getString(R.string.err_no_internet), true,
                            new EnrollClickListener(this, languageId, name, pathType));
                }
            }

            // Items are sorted by their own ordering before each item's language id is passed to
            // removeLanguageId.
            if (items.size() > 0) {
                Collections.sort(items);
                for (int i = 0; i < items.size(); i++) {
                    viewModel.localStore.removeLanguageId(items.get(i).getLanguageId());
                }
            }
            // Language id 1 is removed after every path click, whichever path was chosen.
            viewModel.localStore.removeLanguageId(1);
        } else {
            AppPreferences.setOnboardingDone(true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public final void showDescriptionDialog(int languageId, String name) {
        BaseBottomSheet dialog = DownloadSheet.newInstance(languageId, name, true,
                "CourseDescription");
        // Showing the sheet is skipped once the activity is finishing or destroyed, since a
        // fragment transaction on a dead activity would fail.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    public final void enrollCourse(int languageId, String name, int pathType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Language", name);
        PhApplication.instance.analytics.logEvent("javaFlavorEnrollCourse", params);
        // Path types 1 to 3 each log one extra path event with the same params. Any other value
        // logs only the enroll event.
        switch (pathType) {
            case 1:
                PhApplication.instance.analytics.logEvent("javaFlavorInTrendPath", params);
                break;
            case 2:
                PhApplication.instance.analytics.logEvent("javaFlavorAppDevPath", params);
                break;
            case 3:
                PhApplication.instance.analytics.logEvent("javaFlavorWebTechPath", params);
                break;
            default:
                break;
        }

        Realm.getDefaultInstance().close();

        LanguageLocalStore localStore = new LanguageLocalStore();
        ArrayList<Integer> languages = new ArrayList<>();
        ArrayList<ModelReference> models = new ArrayList<>();
        // The listener is attached to the store's own Realm with mode 2, before the language is
        // read from it.
        localStore.getRealm().addChangeListener(new
                LanguageTransaction(localStore, languageId, 2));
        ModelLanguage modelLanguage = localStore.getLanguage(languageId);
        if (modelLanguage != null) {
            // A reference entry is built when the language has a non-empty reference or is a
            // program. Course languages also go into the id list.
            if (!TextUtils.isEmpty(modelLanguage.getReference()) || modelLanguage.isProgram()) {
                models.add(new ModelReference(modelLanguage.getReference(), modelLanguage.isProgram(),
                        modelLanguage.getLanguageId(), modelLanguage.getName()));
            }
            if (modelLanguage.isCourse()) {
                languages.add(modelLanguage.getLanguageId());
            }
        }
        // The event is posted even when the id list is empty.
        SyncEventBus.getInstance().post(10, languages, null);

        Data.Builder builder = new Data.Builder();
        HashMap<String, Object> dataMap = new HashMap<>();
        // Each key is written only when its list has entries, so the worker may receive neither
        // key.
        if (languages.size() > 0) {
            dataMap.put("language", languages.toArray(new Integer[0]));
        }
        if (models.size() > 0) {
            dataMap.put("courses.ref", new Gson().toJson(models));
        }

        builder.putAll(dataMap);

        OneTimeWorkRequest request
                = new OneTimeWorkRequest.Builder(LanguageDataDownloadWorker.class)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .addTag("syncLanguageDownload").setInputData(builder.build())
                .build();
        // REPLACE means a second enrollment replaces any pending or running download with the same
        // name. The connected-network constraint holds the work until a network is available.
        WorkManager.getInstance(this).enqueueUniqueWork("syncLanguageDownload", ExistingWorkPolicy.REPLACE,
                request);
    }

}
