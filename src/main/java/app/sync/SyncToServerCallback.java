package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.modules.language.ProgressSyncWorker;

import utils.AppPreferences;

import vg.b;
import vg.d_2;
import vg.w_2;

public class SyncToServerCallback implements d_2<SyncToServer> {

    public SyncToServerCallback(ProgressSyncWorker worker) {
    }

    @Override
    public void b(@NonNull b<SyncToServer> call, @NonNull w_2<SyncToServer> response) {
        // The updated time is stored only when response.a.t is 200, a body exists and its message
        // equals "SUCCESS" exactly, case included.
        if (response.a.t == 200 && response.b != null) {
            if (response.b.getMessage() != null && response.b.getMessage().equals("SUCCESS")) {
                AppPreferences.setUpdatedTime(response.b.getData().getUpdated_time());
            }
        }
    }

    @Override
    public void a(@NonNull b<SyncToServer> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}
