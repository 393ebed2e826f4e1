/*
 * Handles the reply to a progress upload by saving the updated time returned by the server in
 * AppPreferences once the upload has succeeded; error replies and failed calls leave the stored
 * value untouched.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.modules.language.ProgressSyncWorker;

import utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncToServerCallback implements Callback<SyncToServer> {

    public SyncToServerCallback(ProgressSyncWorker worker) {
    }

    @Override
    public void onResponse(@NonNull Call<SyncToServer> call, @NonNull Response<SyncToServer> response) {
        // The updated time is stored only when response.code() is 200, a body exists and its message
        // equals "SUCCESS" exactly, case included.
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getMessage() != null && response.body().getMessage().equals("SUCCESS")) {
                AppPreferences.setUpdatedTime(response.body().getData().getUpdated_time());
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<SyncToServer> call, @NonNull Throwable t) {
        // Network and conversion failures are only printed, and the stored updated time keeps its
        // previous value.
        t.printStackTrace();
    }
}
