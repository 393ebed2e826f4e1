/*
 * Receives language descriptions from the API and stores them in Realm when the body holds a
 * non-empty description list. It opens its own Realm with UI-thread writes allowed, runs a single
 * insertOrUpdate in a manual transaction, commits, and always closes the instance. Failed
 * requests, non-success statuses and empty bodies end without any report, and the
 * CourseSyncManager passed in is not kept.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;
import io.realm.log.RealmLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DescriptionSaveCallback implements Callback<ModelDescriptionData> {

    public DescriptionSaveCallback(CourseSyncManager courseSync) {
    }

    @Override
    public void onFailure(@NonNull Call<ModelDescriptionData> call, @NonNull Throwable t) {
        t.getMessage();
    }

    @Override
    public void onResponse(@NonNull Call<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
        if (response.isSuccessful()) {
            ModelDescriptionData descriptionData = response.body();
            if (descriptionData != null && descriptionData.getData() != null) {

                ModelLanguageDescriptions modelLanguageDescriptions =
                        descriptionData.getData().getLanguageDescriptions();

                if (modelLanguageDescriptions != null &&
                        modelLanguageDescriptions.getDescription() != null
                        && modelLanguageDescriptions.getDescription().size() > 0) {

                    // A configuration built here with allowWritesOnUiThread(true) lets the write
                    // proceed even if this callback runs on the UI thread.
                    RealmConfiguration.Builder builder = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
                    builder.allowWritesOnUiThread(true);
                    RealmConfiguration config = builder.build();

                    Realm realm = Realm.getInstance(config);
                    realm.checkIfValid();
                    // With the flag set above this throw is not reached; it stops a transaction on
                    // the main thread under a configuration that forbids it.
                    if (realm.sharedRealm.capabilities.isMainThread() && !realm.getConfiguration().isAllowWritesOnUiThread()) {
                        throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
                    }
                    realm.beginTransaction();
                    try {
                        // insertOrUpdate adds new objects and overwrites existing ones that share
                        // a primary key.
                        realm.insertOrUpdate(modelLanguageDescriptions);
                        realm.commitTransaction();
                    } catch (Throwable e) {
                        // Roll back the open transaction before rethrowing
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        } else {
                            RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
                        }
                        throw e;
                    } finally {
                        // Runs after both commit and rethrow, so the instance opened above is
                        // always closed.
                        realm.close();
                    }
                }
            }
        }
    }
}
