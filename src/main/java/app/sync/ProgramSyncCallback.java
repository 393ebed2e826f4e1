/*
 * Stores the program list from a program response in Realm through a TransactionExecutor. The
 * first entry of languages is saved as the fetched sequence before the body is read, so the list
 * must be non-empty and start with an Integer. A request failure, a null body and a null program
 * list all report success; only a non-success status reports an error.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelProgramResponse;

import repository.TransactionExecutor;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import callbacks.LogoutCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgramSyncCallback implements Callback<ModelProgramResponse> {

    public final CourseSyncManager courseSync;
    public final List languages;
    public final LogoutCallback callback;

    public ProgramSyncCallback(CourseSyncManager courseSync, List languages, LogoutCallback callback) {
        this.courseSync = courseSync;
        this.languages = languages;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<ModelProgramResponse> call, @NonNull Throwable t) {
        // A failed request is printed and reported to the callback as success, not as an error, so
        // the caller carries on.
        this.callback.onSuccess();
        t.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull Call<ModelProgramResponse> call, @NonNull Response<ModelProgramResponse> response) {
        if (response.isSuccessful()) {
            CourseSyncManager.saveFetchedSequence(courseSync, (Integer) this.languages.get(0));

            ModelProgramResponse programResponse = response.body();
            if (programResponse != null) {

                // The default instance is not kept; the write uses its own configuration, which
                // allows writes on the UI thread.
                Realm.getDefaultInstance();
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
                builder.allowWritesOnUiThread(true);
                RealmConfiguration config = builder.build();

                TransactionExecutor executor = new TransactionExecutor();
                // A null program list, like a null body, reports success directly.
                if (programResponse.getProgramList() != null) {
                    // The callback is passed to the executor along with the write, instead of
                    // being called here.
                    executor.execute(Realm.getInstance(config), new androidx.core.view.a_2(programResponse.getProgramList(), 5), this.callback);
                } else {
                    this.callback.onSuccess();
                }
            } else {
                this.callback.onSuccess();
            }
        } else {
            // A non-success status is reported as an Exception with no message.
            this.callback.onError(new Exception());
        }
    }
}
