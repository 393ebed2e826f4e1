package repository;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

/**
 * The stored languages (ModelLanguage rows): lookups by id, the whole list, the language being
 * pursued, progress upkeep and removal. Needs Realm.init to have run.
 * <p>
 * Every {@link #getRealm()} call opens one counted reference to the calling thread's instance, so a
 * caller may close what it got (try-with-resources, {@link TransactionExecutor}) without closing the
 * realm under anyone else. The lookups here keep their reference open, so the objects and live
 * results they return stay usable.
 */
public class LanguageLocalStore {

    public final RealmConfiguration configuration;
    public final TransactionExecutor executor = new TransactionExecutor();

    public LanguageLocalStore() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.allowWritesOnUiThread(true);
        configuration = builder.build();
    }

    /** This thread's instance of the store's realm; each call is one reference to close. */
    public Realm getRealm() {
        return Realm.getInstance(configuration);
    }

    /** The stored language with the id, or null. */
    public ModelLanguage getLanguage(int languageId) {
        return getRealm().where(ModelLanguage.class).equalTo("languageId", languageId).findFirst();
    }

    /** Every stored language, as live results. */
    public List<ModelLanguage> getLanguages() {
        return getRealm().where(ModelLanguage.class).findAll();
    }

    /** The language the user is pursuing (its {@code pursuing} flag is set), or null. */
    public ModelLanguage getCurrentLanguage() {
        return getRealm().where(ModelLanguage.class).equalTo("pursuing", Boolean.TRUE).findFirst();
    }

    /**
     * Brings the stored language's progress up to date before it is read: the percent of its
     * stored courses that are visited (e.g. 3 of 8 gives 37). A language without stored courses, or
     * not stored at all, is left as it is.
     */
    public void prepareLanguage(int languageId) {
        Realm realm = getRealm();
        try {
            ModelLanguage language = realm.where(ModelLanguage.class).equalTo("languageId", languageId).findFirst();
            if (language == null) {
                return;
            }
            RealmResults<ModelCourse> courses = realm.where(ModelCourse.class).equalTo("languageId", languageId).findAll();
            int total = courses.size();
            if (total == 0) {
                return;
            }
            int visited = (int) courses.where().equalTo("visited", Boolean.TRUE).count();
            int progress = visited * 100 / total;
            if (language.getProgress() == progress) {
                return;
            }
            if (realm.isInTransaction()) {
                language.setProgress(progress);
            } else {
                realm.executeTransaction(r -> language.setProgress(progress));
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes the stored language with the id; nothing happens when there is none (or the id is
     * null).
     */
    public void removeLanguageId(Integer languageId) {
        if (languageId == null) {
            return;
        }
        Realm realm = getRealm();
        try {
            RealmResults<ModelLanguage> matches = realm.where(ModelLanguage.class).equalTo("languageId", languageId).findAll();
            if (matches.isEmpty()) {
                return;
            }
            realm.executeTransaction(r -> {
                for (ModelLanguage language : matches) {
                    language.deleteFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }
}
