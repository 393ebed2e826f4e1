/*
 * Decides what happens when the user picks a language, using language records from
 * LanguageLocalStore and course rows in Realm. A language tagged as coming soon opens
 * ComingSoonSheet when a network is connected. One not yet being learned goes to
 * GetStartedActivity. One being learned opens CourseLearnActivity if it is downloaded and has
 * course rows; otherwise, when online, it updates the language, queues a unique
 * LanguageDataDownloadWorker job and shows DownloadSheet. Every offline branch ends in
 * showNoInternetDialog.
 */
package app.course.ui;

import ab.java.programming.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.ui.ComingSoonSheet;
import app.ui.DownloadSheet;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;
import com.google.gson.Gson;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repository.LanguageLocalStore;

import sync.SyncEventBus;

import utils.DialogUtils;

public class LanguageSelector {
    public final Context context;
    /**
     * Passed unchanged to CourseLearnActivity and DownloadSheet.
     */
    public final String source;
    public final LanguageLocalStore repository;

    public LanguageSelector(Context context, String source) {
        this.context = context;
        this.source = source;

        io.realm.Realm.getDefaultInstance();
        this.repository = new LanguageLocalStore();
    }

    /**
     * Does nothing when context is null or the id has no stored language record.
     */
    public void openLanguage(int languageId) {
        if (context == null)
            return;

        ModelLanguage modelLanguage = repository.getLanguage(languageId);
        if (modelLanguage == null)
            return;

        // Stored on the application before any branch, so it is set even when nothing opens
        // afterwards.
        PhApplication.instance.backgroundGradient = modelLanguage.getBackgroundGradient();

        // Both spellings of the tag match, ignoring case; any other tag, or none, goes to the
        // learning branch.
        if (modelLanguage.getTag() != null && (modelLanguage.getTag().equalsIgnoreCase("Comming Soon")
                || modelLanguage.getTag().equalsIgnoreCase("Coming Soon"))) {
            boolean connected = false;
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    // Online means at least one network reports isConnected; an empty network list
                    // or a null ConnectivityManager counts as offline.
                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            connected = true;
                            break;
                        }
                    }
                }
            }
            if (connected) {
                if (context instanceof AppCompatActivity) {
                    ComingSoonSheet comingSoonSheet = new ComingSoonSheet();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", modelLanguage);
                    comingSoonSheet.setArguments(bundle);
                    comingSoonSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), "ComingSoonBottomSheet");
                    // The sheet is shown only from an AppCompatActivity, so in any other context a
                    // connected tap on a coming-soon language does nothing.
                    comingSoonSheet.callback = new androidx.core.view.a_2(this, 2);
                }
            } else {
                showNoInternetDialog(languageId);
            }
        } else {
            // A language not yet being learned goes straight to the start screen with its name, id
            // and icon; no download or network check is made.
            if (!modelLanguage.isLearning()) {
                Intent intent = new Intent(context, GetStartedActivity.class);
                intent.putExtra("language", modelLanguage.getName());
                intent.putExtra("languageId", modelLanguage.getLanguageId());
                intent.putExtra("imgUrl", modelLanguage.getIcon());
                context.startActivity(intent);
            } else {
                io.realm.Realm.getDefaultInstance();
                io.realm.RealmConfiguration.Builder configurationBuilder = new io.realm.RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
                configurationBuilder.allowWritesOnUiThread(true);
                io.realm.RealmConfiguration configuration = configurationBuilder.build();

                // Complete means the language is downloaded and has at least one ModelCourse row
                // for this id.
                boolean isComplete = false;
                if (modelLanguage.isDownloaded()) {
                    io.realm.Realm courseRealm = io.realm.Realm.getInstance(configuration);
                    courseRealm.checkIfValid();
                    RealmQuery<ModelCourse> query = courseRealm.where(ModelCourse.class);
                    query.equalTo("languageId", languageId);
                    courseRealm.checkIfValid();
                    query.sort("sequence", io.realm.Sort.ASCENDING);
                    // Only the row count matters, so the sort has no effect here: three rows give
                    // true and none gives false.
                    isComplete = query.count() != 0L;
                    courseRealm.close();
                }

                if (isComplete) {
                    context.startActivity(CourseLearnActivity.createIntent(context, modelLanguage.getLanguageId(), modelLanguage.getName(), source));
                } else {
                    // The same connectivity test as the coming-soon branch decides between queuing
                    // a download and the error.
                    boolean connected = false;
                    if (context != null) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager != null) {
                            for (Network network : connectivityManager.getAllNetworks()) {
                                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                                if (networkInfo != null && networkInfo.isConnected()) {
                                    connected = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (connected) {
                        int syncLanguageId = modelLanguage.getLanguageId();
                        if (context != null) {
                            io.realm.Realm.getDefaultInstance();
                            LanguageLocalStore syncRepository = new LanguageLocalStore();
                            ArrayList<Integer> syncLanguages = new ArrayList<>();
                            ArrayList<ModelReference> syncRef = new ArrayList<>();
                            // The language is read again after this transaction, so the checks
                            // below use the stored record as it stands after the write; 2 is
                            // passed as given.
                            syncRepository.getRealm().executeTransaction(new transactions.LanguageTransaction(syncRepository, syncLanguageId, 2));
                            ModelLanguage syncLanguage = syncRepository.getLanguage(syncLanguageId);
                            if (syncLanguage != null) {
                                // A reference entry is added when the language has a non-empty
                                // reference or is a program, and a course language also adds its
                                // id. A course language with a reference therefore puts one entry
                                // in each list.
                                if (!TextUtils.isEmpty(syncLanguage.getReference()) || syncLanguage.isProgram()) {
                                    syncRef.add(new ModelReference(syncLanguage.getReference()
                                            , syncLanguage.isProgram(), syncLanguage.getLanguageId(), syncLanguage.getName()));
                                }
                                if (syncLanguage.isCourse()) {
                                    syncLanguages.add(syncLanguage.getLanguageId());
                                }
                            }

                            // Event 10 is posted with the id list even when that list is empty.
                            SyncEventBus.getInstance().postSyncEvent(10, syncLanguages, null);

                            Pair<ArrayList<Integer>, List<ModelReference>> pair = new Pair<>(syncLanguages, syncRef);

                            Data.Builder dataBuilder = new Data.Builder();
                            Map<String, Object> parameters = new HashMap<>();
                            // Keys are added only for non-empty lists, so the work input is empty
                            // when the language is neither a course nor a program and has no
                            // reference.
                            if (pair.first.size() > 0) {
                                parameters.put("language", pair.first.toArray(new Integer[0]));
                                // Only the first queued id is looked up. If no progress item
                                // matches, languageData stays null and null is passed to toJson.
                                Integer firstLanguageId = pair.first.get(0);
                                LanguageItem languageData = null;
                                if (SyncEventBus.getInstance().getProgressData() != null && SyncEventBus.getInstance().getProgressData().getUserCurrentStatus() != null) {
                                    for (LanguageItem languageItem : SyncEventBus.getInstance().getProgressData().getUserCurrentStatus()) {
                                        if (languageItem.getLanguageId() == firstLanguageId) {
                                            languageData = languageItem;
                                            break;
                                        }
                                    }
                                }
                                parameters.put("language_sync_data", new Gson().toJson(languageData));
                            }
                            if (pair.second.size() > 0) {
                                parameters.put("courses.ref", new Gson().toJson(pair.second));
                            }
                            dataBuilder.putAll(parameters);

                            // The job also requires a connected network, because WorkManager may
                            // run it later than this check.
                            final OneTimeWorkRequest.Builder oneTimeRequest = new OneTimeWorkRequest.Builder(LanguageDataDownloadWorker.class);
                            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                            oneTimeRequest.setConstraints(constraints).addTag("syncLanguageDownload");
                            oneTimeRequest.setInputData(dataBuilder.build());
                            OneTimeWorkRequest workRequest = oneTimeRequest.build();
                            // Under the unique name, APPEND_OR_REPLACE chains this request after
                            // any pending job of that name. If that job failed or was cancelled, a
                            // new chain is started instead.
                            WorkManager.getInstance(context).enqueueUniqueWork("syncLanguageDownload", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
                        }
                        // The download sheet opens after the work is queued, but only when the
                        // context is an AppCompatActivity.
                        if (context instanceof AppCompatActivity) {
                            DownloadSheet.newInstance(modelLanguage.getLanguageId(), modelLanguage.getName(), false, source).show(((AppCompatActivity) context).getSupportFragmentManager(), "BottomSheetDownloadSync");
                        }
                    } else {
                        showNoInternetDialog(languageId);
                    }
                }
            }
        }
    }

    /**
     * With an Activity context, shows an error dialog whose LanguageClickListener calls
     * openLanguage(languageId) again. Any other context only gets a long Toast with the same
     * no-internet text.
     */
    public final void showNoInternetDialog(int languageId) {
        if (context instanceof Activity) {
            DialogUtils.showErrorDialog(
                    (Activity) context,
                    context.getString(R.string.err_no_internet),
                    true,
                    new LanguageClickListener(this, languageId));
        } else {
            String message = context.getString(R.string.err_no_internet);
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
