package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelProgramResponse;

import repository.TransactionExecutor;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import callback.LogoutCallback;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class ProgramSyncCallback implements ApiCallback<ModelProgramResponse> {

    public final CourseSyncManager courseSync;
    public final List languages;
    public final LogoutCallback callback;

    public ProgramSyncCallback(CourseSyncManager courseSync, List languages, LogoutCallback callback) {
        this.courseSync = courseSync;
        this.languages = languages;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelProgramResponse> call, @NonNull Throwable t) {
        // A network failure reports success, so the sync goes on without programs.
        this.callback.onSuccess();
        t.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelProgramResponse> call, @NonNull ApiResponse<ModelProgramResponse> response) {
        // A non-success status calls neither callback method.
        if (response.raw.successful) {
            // The first element must be an Integer, and an empty list throws here.
            CourseSyncManager.saveFetchedSequence(courseSync, (Integer) this.languages.get(0));

            ModelProgramResponse mpr = response.body;
            if (mpr != null) {

                Realm.M();
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder(io.realm.a_2.x);
                builder.k = true;
                RealmConfiguration config = builder.a();

                TransactionExecutor localStore = new TransactionExecutor();
                // A null program list also leaves the callback uncalled. Only a null body reports
                // success directly.
                if (mpr.getProgramList() != null) {
                    localStore.execute(Realm.Q(config), new androidx.core.view.a_2(mpr.getProgramList(), 5), this.callback);
                }
            } else {
                this.callback.onSuccess();
            }
        }
    }
}
