/*
 * Handles the language list response during progress sync by saving the languages, keeping only
 * the user's synced items that match a stored language, and scheduling a background download of
 * their data. After the save reports success it runs a transaction on the repository's Realm,
 * prepares each kept language, and collects course ids and zip references. It then posts the
 * results on the event bus and enqueues a unique, network-bound worker with the collected data as
 * input. A null body or a save error shows a toast and schedules a retry. A transport failure
 * shows the error state and a message.
 */
package app.sync;

import ab.java.programming.R;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import callbacks.LogoutCallback;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;
import com.torlania.java.modules.language.ProgressSyncActivity;

import sync.SyncEventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageSyncCallback implements Callback<ModelLanguageResponse> {

    public final ProgressSyncActivity activity;

    public LanguageSyncCallback(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ModelLanguageResponse> call, @NonNull Response<ModelLanguageResponse> response) {
        // When response.isSuccessful() is false the callback ends here with no toast, no retry and no error
        // state.
        if (!response.isSuccessful()) return;
        if (response.body() != null) {
            // Everything after the save runs in this callback, so the stored list read below
            // already holds the fetched languages.
            activity.languageSaver.saveLanguages(response.body().getData(), new LogoutCallback() {
                @Override
                public void onSuccess() {
                    // Moves the bar from the 10 set after the login sync step to 20.
                    activity.binding.progressBar.setProgress(20);

                    final List<ModelLanguage> languageList = activity.languageSaver.repository.getLanguages();

                    ArrayList<LanguageItem> localModelList = new ArrayList<>();
                    // Each stored language that has a matching local item keeps it.
                    for (ModelLanguage languageItem : languageList) {
                        for (LanguageItem localLanguageItem : activity.languages) {
                            if (languageItem.getLanguageId() == localLanguageItem.getLanguageId()) {
                                localModelList.add(localLanguageItem);
                                break;
                            }
                        }
                    }

                    // The kept items follow the stored language order, not the synced order:
                    // stored ids [5, 2, 9] with items for 2 and 5 give [item 5, item 2], and an
                    // item whose id is not stored is dropped.
                    activity.languages.clear();
                    // clear() empties the previous list object itself, so any other holder of that
                    // list also sees it empty before the field points at the filtered list.
                    activity.languages = localModelList;

                    // The filtered items are posted before any Realm work, so listeners get them
                    // even if the block below fails.
                    SyncEventBus.getInstance().post(11, activity.languages, null);

                    try {
                        Realm realm = activity.languageSaver.repository.getRealm();
                        realm.executeTransaction(androidx.constraintlayout.core.state.c_2.MARK_LANGUAGES_LEARNING);
                        // The Realm is closed right after its transaction; the calls below go
                        // through the repository methods again.
                        realm.close();
                        ArrayList<Integer> courseIdsList = new ArrayList<>();
                        ArrayList<ModelReference> courseReferenceList = new ArrayList<>();
                        for (LanguageItem languageItem : activity.languages) {
                            final int languageId = languageItem.getLanguageId();
                            activity.languageSaver.repository.prepareLanguage(languageId);
                            final ModelLanguage languageModel = activity.languageSaver.repository.getLanguage(languageId);
                            if (languageModel != null) {
                                // A language can feed both lists: a non-null reference adds a zip
                                // reference, and isCourse adds its id.
                                if (languageModel.getReference() != null) {
                                    courseReferenceList.add(new ModelReference(
                                            languageModel.getReference(),
                                            languageModel.isProgram(),
                                            languageModel.getLanguageId(),
                                            languageModel.getName()
                                    ));
                                }

                                if (languageModel.isCourse()) {
                                    courseIdsList.add(languageModel.getLanguageId());
                                }
                            }
                        }

                        SyncEventBus.getInstance().post(10, courseIdsList, null);

                        Data.Builder builder = new Data.Builder();
                        Map<String, Object> keyVals = new HashMap<>();

                        // Every language's progress is restored. With no languages the
                        // "language_sync_data" key is left out of the worker input.
                        if (activity.languages.size() > 0) {
                            keyVals.put("language_sync_data", new Gson().toJson(activity.languages));
                        }
                        // Empty id or reference lists are omitted as well, so the worker receives
                        // each of the three keys only when it has content.
                        if (courseIdsList.size() > 0) {
                            keyVals.put("language", courseIdsList.toArray(new Integer[0]));
                        }
                        if (courseReferenceList.size() > 0) {
                            String reference = new Gson().toJson(courseReferenceList);
                            keyVals.put("courses.ref", reference);
                        }
                        builder.putAll(keyVals);

                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                                .build();

                        // The worker runs only while a network connection is available.
                        OneTimeWorkRequest downloadRequest =
                                new OneTimeWorkRequest.Builder(LanguageDataDownloadWorker.class)
                                        .setConstraints(constraints)
                                        .addTag("syncLanguageDownload")
                                        .setInputData(builder.build())
                                        .build();

                        // REPLACE cancels any pending or running work under the same unique name
                        // before this request is enqueued, so only one download chain is active.
                        WorkManager
                                .getInstance(activity)
                                .enqueueUniqueWork(
                                        "syncLanguageDownload",
                                        ExistingWorkPolicy.REPLACE,
                                        downloadRequest);
                    } catch (Exception e) {
                        // Any failure in this block shows the error state, with no toast and no
                        // retry.
                        e.printStackTrace();
                        activity.showErrorState();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed save shows a long toast and hands retrying to the activity.
                    Toast.makeText(
                            activity,
                            activity.getString(R.string.sync_error),
                            Toast.LENGTH_LONG
                    ).show();
                    ProgressSyncActivity.scheduleRetry(activity);
                }
            });
        } else {
            Toast.makeText(
                    activity,
                    activity.getString(R.string.sync_error),
                    Toast.LENGTH_LONG
            ).show();
            ProgressSyncActivity.scheduleRetry(activity);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelLanguageResponse> call, @NonNull Throwable t) {
        // The message is read and discarded; the user sees only the generic error message.
        t.getMessage();
        activity.showErrorState();
        DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }
}
