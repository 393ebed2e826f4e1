package repository;

import com.torlania.java.models.course.ModelQuiz;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The stored quizzes (one ModelQuiz per language). Needs Realm.init to have run. Each
 * {@link #getRealm()} call is one counted reference to the calling thread's instance.
 */
public class QuizRepository {

    public final RealmConfiguration configuration;
    public final TransactionExecutor executor = new TransactionExecutor();

    public QuizRepository() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.allowWritesOnUiThread(true);
        configuration = builder.build();
    }

    /** This thread's instance of the store's realm; each call is one reference to close. */
    public Realm getRealm() {
        return Realm.getInstance(configuration);
    }

    /** The stored quiz of the language, or null. */
    public ModelQuiz getQuiz(int languageId) {
        return getRealm().where(ModelQuiz.class).equalTo("languageId", languageId).findFirst();
    }
}
