package repository;

import com.torlania.java.models.course.ModelCourse;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The stored courses (ModelCourse rows) of the languages. Needs Realm.init to have run. Each
 * {@link #getRealm()} call is one counted reference to the calling thread's instance.
 */
public class QuizLocalStore {

    public final RealmConfiguration configuration;
    public final TransactionExecutor executor = new TransactionExecutor();

    public QuizLocalStore() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.allowWritesOnUiThread(true);
        configuration = builder.build();
    }

    /** This thread's instance of the store's realm; each call is one reference to close. */
    public Realm getRealm() {
        return Realm.getInstance(configuration);
    }

    /** The language's courses in course order (by {@code sequence}), as live results. */
    public RealmResults<ModelCourse> getCourses(int languageId) {
        return getRealm().where(ModelCourse.class)
                .equalTo("languageId", languageId)
                .sort("sequence", Sort.ASCENDING)
                .findAll();
    }
}
