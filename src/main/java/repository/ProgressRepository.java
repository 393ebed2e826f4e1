package repository;

import androidx.annotation.Nullable;

import callbacks.LogoutCallback;

import com.torlania.java.models.ModelProgress;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The stored progress (one ModelProgress per language: current course and subtopic). Needs
 * Realm.init to have run. Each {@link #getRealm()} call is one counted reference to the calling
 * thread's instance.
 */
public class ProgressRepository {

    public final RealmConfiguration configuration;
    public final TransactionExecutor executor = new TransactionExecutor();

    public ProgressRepository() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.allowWritesOnUiThread(true);
        configuration = builder.build();
    }

    /** This thread's instance of the store's realm; each call is one reference to close. */
    public Realm getRealm() {
        return Realm.getInstance(configuration);
    }

    /** The stored progress of the language, or null. */
    public ModelProgress getProgress(int languageId) {
        return getRealm().where(ModelProgress.class).equalTo("languageId", languageId).findFirst();
    }

    /**
     * Stores the progress, replacing the stored row of its language, and reports to the callback
     * (if any) as {@link TransactionExecutor#execute} does.
     */
    public void updateProgress(ModelProgress progress, @Nullable LogoutCallback callback) {
        executor.execute(getRealm(), realm -> realm.insertOrUpdate(progress), callback);
    }
}
