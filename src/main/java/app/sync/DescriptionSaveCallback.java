package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;
import io.realm.log.RealmLog;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import platform.ThreadCapabilities;

/**
 * Stores language descriptions. Failures and empty responses are dropped without notice, and the
 * constructor argument is not kept.
 */
public class DescriptionSaveCallback implements ApiCallback<ModelDescriptionData> {

    public DescriptionSaveCallback(CourseSyncManager courseSync) {
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelDescriptionData> call, @NonNull Throwable t) {
        t.getMessage();
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelDescriptionData> call, @NonNull ApiResponse<ModelDescriptionData> response) {
        if (response.raw.successful) {
            ModelDescriptionData descriptionData = response.body;
            if (descriptionData != null && descriptionData.getData() != null) {

                ModelLanguageDescriptions modelLanguageDescriptions =
                        descriptionData.getData().getLanguageDescriptions();

                // At least one description is needed. An empty list writes nothing.
                if (modelLanguageDescriptions != null &&
                        modelLanguageDescriptions.getDescription() != null
                        && modelLanguageDescriptions.getDescription().size() > 0) {

                    RealmConfiguration.Builder builder = new RealmConfiguration.Builder(io.realm.a_2.x);
                    builder.k = true;
                    RealmConfiguration config = builder.a();

                    Realm realm = Realm.Q(config);
                    realm.c();
                    // Writing is refused on the main thread unless the configuration allows writes
                    // there.
                    if (((ThreadCapabilities) realm.u.capabilities).isMainThread() && !realm.s.p) {
                        throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
                    }
                    realm.beginTransaction();
                    try {
                        realm.W(modelLanguageDescriptions);
                        realm.e();
                    } catch (Throwable e) {
                        // Roll back the open transaction before rethrowing
                        if (realm.u()) {
                            realm.a();
                        } else {
                            RealmLog.b("Could not cancel transaction, not currently in a transaction.");
                        }
                        // Rethrown after the rollback, so the original error still reaches the
                        // caller.
                        throw e;
                    }
                }
            }
        }
    }
}
